package navargs

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

/** Declares the arguments of a destination and reads them back from its entry. */
object NavArgs {
    /** The argument [name], set up by [builder] (one of the destinations' argument lambdas). */
    @JvmStatic
    fun named(name: String, builder: (Any?) -> Any?): NamedNavArgument =
        androidx.navigation.navArgument(name) { builder(this) }

    /** The argument [name], set up by [builder] (the screen destinations' name for [named]). */
    @JvmStatic
    fun navArgument(name: String, builder: (Any?) -> Any?): NamedNavArgument = named(name, builder)

    /** The string argument [name] of the entry [arguments] read (null when absent or the encoded null). */
    @JvmStatic
    fun getString(arguments: app.navigation.entry.NavEntryArgumentsSource, name: String): String? =
        navigation.ScreenArguments(arguments.entry.savedStateHandle).raw(name)

    @JvmStatic
    fun getUri(arguments: app.navigation.entry.NavEntryArgumentsSource, name: String): Uri? = getString(arguments, name)?.let(Uri::parse)

    @JvmStatic
    fun getInt(arguments: app.navigation.entry.NavEntryArgumentsSource, name: String): Int? = getString(arguments, name)?.toIntOrNull()

    @JvmStatic
    fun getBoolean(arguments: app.navigation.entry.NavEntryArgumentsSource, name: String): Boolean =
        getString(arguments, name)?.toBooleanStrictOrNull() ?: false

    /** LocalContext.current of the composition. */
    @JvmStatic
    fun currentContext(composer: Composer): Context = composer.consume(LocalContext)

    /** The paywall's arguments, read from its entry's bundle. */
    @JvmStatic
    fun getString(arguments: argsprovider.BundleProvider, name: String): String? = arguments.getStringArgument(name)

    @JvmStatic
    fun getInt(arguments: argsprovider.BundleProvider, name: String): Int? = arguments.getIntegerArgument(name)

    @JvmStatic
    fun getBoolean(arguments: argsprovider.BundleProvider, name: String): Boolean = arguments.getBooleanArgument(name)
}
