/*
 * Renders one of three overlays from one three-argument lambda type, picking the branch by
 * `variant`: 0 runs a launched block and then an overlay screen, 1 shows an overlay dialog, and
 * any other value shows a two-button dialog. Every branch takes its composer from the second
 * argument and never reads the third. Each callback is made lazily: the value read back from
 * composer.M() is kept unless a change check on its captured input is true or it is the `empty`
 * marker, in which case a new object is built and passed to composer.j0.
 */
package app.home2

import app.dispatch.i1_2
import app.common.CommonDialogs
import app.common.CommonUi
import app.composeutil.GroupSteps
import app.effects.LaunchedBlocks
import app.handlers.ActionHandlers
import app.overlay.OverlayScreens
import app.toggles.StateToggles

class AnimatedVisibilityLambda(
    val dialogOwner: DialogOwner,
    val showDialog: i1_2,
    // Selects which of the three overlays this instance renders
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first argument is only cast, so a wrong type throws ClassCastException before anything
     * is built; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as n1.y_2
                val composer = p2 as a3.w_2
                composer.Y(5004770)
                val ownerChanged = composer.h(dialogOwner)
                var rememberedBlock = composer.M()
                val empty = a3.q_2.a
                if (ownerChanged || rememberedBlock === empty) {
                    // Rebuilt only when the dialogOwner check or the empty marker calls for it;
                    // otherwise the object read back is passed to a3.l_2.g unchanged.
                    rememberedBlock = LaunchedBlocks(17, dialogOwner, null)
                    composer.j0(rememberedBlock)
                }
                val block = rememberedBlock as Function2<*, *, *>
                composer.p(false)
                a3.l_2.g(composer, Unit, block)
                composer.Y(5004770)
                val stateChanged = composer.f(showDialog)
                var rememberedDismiss = composer.M()
                if (stateChanged || rememberedDismiss === empty) {
                    // All three branches build StateToggles over the same showDialog, each with
                    // its own code: 10 here, 11 for the overlay dialog and 12 for the two-button
                    // dialog.
                    rememberedDismiss = StateToggles(showDialog, 10)
                    composer.j0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                composer.p(false)
                OverlayScreens.OverlayScreen(onDismiss, composer, 0)
                return Unit
            }
            1 -> {
                p1 as n1.y_2
                val composer = p2 as a3.w_2
                composer.Y(5004770)
                val stateChanged = composer.f(showDialog)
                var rememberedDismiss = composer.M()
                if (stateChanged || rememberedDismiss === a3.q_2.a) {
                    rememberedDismiss = StateToggles(showDialog, 11)
                    composer.j0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                composer.p(false)
                CommonDialogs.OverlayDialog(onDismiss, composer, 0)
                return Unit
            }
            else -> {
                p1 as n1.y_2
                val composer = p2 as a3.w_2
                composer.Y(-1633490746)
                val ownerChanged = composer.h(dialogOwner)
                var rememberedAction = composer.M()
                val empty = a3.q_2.a
                if (ownerChanged || rememberedAction === empty) {
                    rememberedAction = ActionHandlers(26, dialogOwner, showDialog)
                    composer.j0(rememberedAction)
                }
                val onAction = rememberedAction as Function0<*>
                // This dismiss callback has no change check: it is built only when the value from
                // GroupSteps.restartGroupRemembered is the `empty` marker, and is reused as it
                // stands after that.
                var rememberedDismiss = GroupSteps.restartGroupRemembered(5004770, composer, false)
                if (rememberedDismiss === empty) {
                    rememberedDismiss = StateToggles(showDialog, 12)
                    composer.j0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                composer.p(false)
                CommonUi.TwoButtonDialog(onAction, onDismiss, composer, 48)
                return Unit
            }
        }
    }
}
