package common

import android.net.Uri
import app.navigation.entry.NavEntryArgumentsSource

/** The [name] argument of the entry behind [arguments] as a string; null when absent. */
fun stringArgument(arguments: NavEntryArgumentsSource, name: String): String? = arguments.entry.arguments?.getString(name)

/** The [name] argument as a boolean; false when absent. */
fun booleanArgument(arguments: NavEntryArgumentsSource, name: String): Boolean = arguments.entry.arguments?.getBoolean(name) ?: false

/** The [name] argument as a URI (stored as a Uri or as its text); null when absent or empty. */
fun uriArgument(arguments: NavEntryArgumentsSource, name: String): Uri? =
    when (val value = arguments.entry.arguments?.get(name)) {
        is Uri -> value
        is String -> value.takeIf { it.isNotEmpty() }?.let(Uri::parse)
        else -> null
    }
