package app.work

import androidx.navigation.NamedNavArgument

/** Declares a bottom-sheet destination's argument [name], set up by [builder]. */
object y_2 {
    @JvmStatic
    fun M(name: String, builder: (Any?) -> Any?): NamedNavArgument = navargs.NavArgs.named(name, builder)
}
