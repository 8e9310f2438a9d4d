package navargs

import android.net.Uri
import app.work.ArgumentsHelper
import destinations.EnhancedImagesArguments

/** The result screen's argument [key] as text (a route's null marker reads as null). */
fun EnhancedImagesArguments.stringArg(key: String): String? = ArgumentsHelper.readString(savedStateHandle, key)

/** The result screen's argument [key] as a Uri. */
fun EnhancedImagesArguments.uriArg(key: String): Uri? = ArgumentsHelper.getUri(savedStateHandle, key)

/** The result screen's argument [key] as a flag: absent or not "true" reads as false. */
fun EnhancedImagesArguments.booleanArg(key: String): Boolean =
    when (val value = savedStateHandle.get<Any?>(key)) {
        is Boolean -> value
        else -> stringArg(key)?.toBooleanStrictOrNull() ?: false
    }
