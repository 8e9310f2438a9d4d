package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import screens.NavEntry

/**
 * Lowered composable lambdas of the nav host. Kind 4: a dialog destination's content, drawing
 * [spec]'s screen for the entry it is called with.
 */
class DestinationContent(
    private val kind: Int,
    private val spec: Any?,
    private val navController: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            4 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                // The entry's change bits (1..3) go on as the spec's first parameter's.
                val changed = (p3 as Int) and 14
                @Suppress("UNCHECKED_CAST")
                (spec as NavEntry<Any>).render(entry, navController as NavController, composer, changed)
            }
        }
        return Unit
    }
}
