package navargs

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
}
