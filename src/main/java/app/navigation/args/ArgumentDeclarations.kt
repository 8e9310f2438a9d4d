package app.navigation.args

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

/** The destination argument [name], set up by [builder]. */
fun argument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    androidx.navigation.navArgument(name, builder)
