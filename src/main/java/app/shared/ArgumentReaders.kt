package app.shared

import android.net.Uri
import app.navargs.BundleProvider
import app.navargs.getBundleUriArgument

/** A URI argument (stored as a Uri or its string), null when absent. */
fun BundleProvider.uriArgument(key: String): Uri? = getBundleUriArgument(key)

/** A string argument, null when absent. */
fun BundleProvider.stringArgument(key: String): String? = getBundle()?.get(key)?.toString()

/** A boolean argument (stored as a Boolean or its string), false when absent. */
fun BundleProvider.booleanArgument(key: String): Boolean = when (val value = getBundle()?.get(key)) {
    is Boolean -> value
    is String -> value.toBoolean()
    else -> false
}

/** A string argument of an entry's arguments, null when absent. */
fun navargs.ArgumentsSource.stringArgument(key: String): String? = getArguments()?.get(key)?.toString()
