/*
 * Adapts a NavEntry to a four-argument function that receives a scope, a DialogState entry, a
 * Composer and an Int of change flags. It then renders that entry with the held
 * NavigationController.
 */
package app.navigation3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import functions.arity.QuadArgFunction
import routing.DialogState
import routing.NavigationController
import scopes.ComposableScope
import screens.NavEntry

// kind 0 renders a bottom sheet destination, any other value a composable destination.
internal class NavEntryContent(
    private val content: NavEntry<Any>,
    private val backStack: NavigationController,
    private val kind: Int,
) : QuadArgFunction {
    override val arity: Int get() = 4


    override fun apply4(
        arg1: Any,
        arg2: Any,
        arg3: Any,
        arg4: Any,
    ) {
        // The two branches render identically and differ only in the type that arg1 is cast to. A
        // mismatched scope throws ClassCastException.
        if (kind == 0) {
            val scope = arg1 as ColumnScope
            val entry = arg2 as DialogState
            val composer = arg3 as Composer
            // Shifts the flags right by 3 and masks them with 14. For example, 112 becomes 14,
            // which passes through the mask unchanged.
            val changed = (arg4 as Int).shr(3) and 14
            content.render(
                entry,
                backStack,
                composer,
                changed,
            )
            return
        }
        val scope = arg1 as ComposableScope
        val entry = arg2 as DialogState
        val composer = arg3 as Composer
        val changed = (arg4 as Int).shr(3) and 14
        content.render(
            entry,
            backStack,
            composer,
            changed,
        )
    }
}
