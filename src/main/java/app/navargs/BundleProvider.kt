package app.navargs

import android.net.Uri
import android.os.Bundle

/**
 * Arguments of a destination read from a Bundle (its back-stack entry's). Written from the classes
 * beside it that implement it (BackStackEntry*Arguments, OnPhotoExportedArguments).
 */
interface BundleProvider {
    fun getBundle(): Bundle?
}

/** A URI argument of the bundle, stored as a Uri or as its string form; null when absent. */
fun BundleProvider.getBundleUriArgument(key: String): Uri? =
    @Suppress("DEPRECATION")
    when (val value = getBundle()?.get(key)) {
        is Uri -> value
        is String -> Uri.parse(value)
        else -> null
    }

/** A URI argument of the saved state, stored as a Uri or as its string form; null when absent. */
fun SavedStateHandleProvider.getUriArgument(key: String): Uri? =
    when (val value = getSavedStateHandle().get<Any?>(key)) {
        is Uri -> value
        is String -> Uri.parse(value)
        else -> null
    }
