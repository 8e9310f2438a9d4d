package app.lambdas

import androidx.navigation.NavBackStackEntry
import app.enhance.ui.ScreenDestinationRenderer

/**
 * An action over two captured values, by [kind]: 7 (ScreenEventHandler kind 1, the day's free enhances used up) the
 * renderer's opening of [second]'s enhance route, in its place (ScreenDestinationRenderer.show).
 */
class CapturingAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (first as ScreenDestinationRenderer).show(second as NavBackStackEntry, true)
        }
    }
}
