package app.lambdas

import androidx.navigation.NavBackStackEntry
import app.enhance.ui.ScreenDestinationRenderer

/**
 * An action over two captured values, by [kind]: 7 (ScreenEventHandler kind 1, the day's free enhances used up) the
 * renderer's openEnhance of [second], the enhance dialog's entry: the paywall opened from "enhance", whose close comes
 * back to the dialog's route with its arguments (RestorationDirections.openScreen), the dialog kept under it.
 */
class CapturingAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (first as ScreenDestinationRenderer).openEnhance(second as NavBackStackEntry, false)
        }
    }
}
