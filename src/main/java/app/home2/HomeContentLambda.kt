/*
 * Shows the home photo grid inside a fade component. The non-zero variant aligns itself within the
 * scope passed as its first argument and passes AnimatedVisibilityFadeComponent a new variant-0
 * instance that carries every one of its constructor values, plus whether uiState.items is
 * non-empty. Variant 0 builds four item callbacks (click, long click, selection change and a fixed
 * default) and hands them with uiState to HomePhotoGrid.Content. Each callback is rebuilt only
 * when one of the inputs it captures reports a change or its slot reads back as the `empty`
 * marker.
 */
package app.home2

import app.dispatch.i1_2
import app.dispatch.o3_2
import app.animation.FadeAnimations
import app.beforeafter.HomePhotoGrid
import app.camera.ActionRunner
import app.composeutil.GroupSteps
import app.homeactions.Callbacks
import app.homeactions.DialogFactory
import app.homegrid.ItemClickHandler
import app.lambdas.SimpleCallbacks
import app.navigation.Navigator
import app.selection.SelectionHandler
import app.state.UiState

class HomeContentLambda(
    val uiState: UiState,
    val modifier: o3_2,
    val callbacks: Callbacks,
    val navigator: Navigator,
    val actionRunner: ActionRunner,
    val dialogOwner: DialogOwner,
    val bottomBar: o3_2,
    val dialogFactory: DialogFactory,
    val formatter: i1_2,
    val showDialog: i1_2,
    // 0 renders the photo grid, any other value the fading home content that hosts it
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as n1.y_2
                val composer = p2 as a3.w_2
                val gridModifier = x1.p1_2.e(x1.d_2.x(o3.m_2.a, 0.0f, 8f, 1), 96f)
                composer.Y(-1224400529)
                // The click handler captures seven inputs and all seven are checked; `or` rather
                // than `||` means every check runs even after one returns true.
                val itemClickChanged = (composer.f(modifier) or composer.h(callbacks) or composer.h(navigator) or
                    composer.h(actionRunner) or composer.h(dialogOwner) or composer.f(bottomBar) or
                    composer.h(dialogFactory))
                var rememberedClick = composer.M()
                val empty = a3.q_2.a
                if (itemClickChanged || rememberedClick === empty) {
                    val handler = ItemClickHandler(callbacks, dialogFactory, modifier, dialogOwner, navigator, actionRunner, bottomBar, 3)
                    composer.j0(handler)
                    rememberedClick = handler
                }
                val onItemClick = rememberedClick as Function1<*, *>
                composer.p(false)
                composer.Y(-1224400529)
                // Long click is checked only on the four values a2.l0_2 receives, so a new
                // navigator, actionRunner or dialogOwner leaves it as it is.
                val longClickChanged = (composer.f(modifier) or composer.h(callbacks) or composer.f(bottomBar) or
                    composer.h(dialogFactory))
                var rememberedLongClick = composer.M()
                if (longClickChanged || rememberedLongClick === empty) {
                    rememberedLongClick = a2.l0_2(callbacks, dialogFactory, modifier, bottomBar, 9)
                    composer.j0(rememberedLongClick)
                }
                val onItemLongClick = rememberedLongClick as Function1<*, *>
                composer.p(false)
                composer.Y(-1224400529)
                // Selection handling is keyed on the six values SelectionHandler captures, the
                // only handler here that takes formatter and showDialog.
                val selectionChanged = (composer.f(modifier) or composer.h(dialogOwner) or composer.f(formatter) or
                    composer.f(bottomBar) or composer.h(dialogFactory) or composer.f(showDialog))
                var rememberedSelection = composer.M()
                if (selectionChanged || rememberedSelection === empty) {
                    val handler = SelectionHandler(dialogOwner, dialogFactory, modifier, formatter, bottomBar, showDialog)
                    composer.j0(handler)
                    rememberedSelection = handler
                }
                val onSelectionChange = rememberedSelection as Function1<*, *>
                // The default action takes no inputs, so it is created once, when the slot reads
                // back as `empty`, and is not rebuilt afterwards.
                var rememberedDefault = GroupSteps.restartGroupRemembered(1849434622, composer, false)
                if (rememberedDefault === empty) {
                    rememberedDefault = SimpleCallbacks(13)
                    composer.j0(rememberedDefault)
                }
                val defaultAction = rememberedDefault as Function1<*, *>
                composer.p(false)
                HomePhotoGrid.Content(gridModifier, uiState, onItemClick, onItemLongClick, onSelectionChange, defaultAction, composer, 196678)
                return Unit
            }
            else -> {
                val scope = p1 as x1.s_2
                val composer = p2 as a3.w_2
                val flags = (p3 as Number).toInt()
                // Worked example: flags 0 with the scope check false gives dirty 2, and 2 and 0x13
                // is 2, so it renders; flags 16 with the check false gives 18, which matches 18
                // and skips if composer.B() is true; flags 16 with the check true gives 20, and 20
                // and 0x13 is 16, so it renders.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    val alignedModifier = scope.a(o3.m_2.a, o3.c_2.h)
                    // The cast to Collection throws ClassCastException if items is not a
                    // collection; an empty list passes false to the fade component.
                    val hasItems = !(uiState.items as Collection<*>).isEmpty()
                    // A new variant-0 instance is made on every rendering pass of this branch and
                    // passed through i3.s_2.d with the composer.
                    FadeAnimations.AnimatedVisibilityFadeComponent(
                        alignedModifier,
                        hasItems,
                        i3.s_2.d(
                            1621960869,
                            HomeContentLambda(uiState, modifier, callbacks, navigator, actionRunner, dialogOwner, bottomBar, dialogFactory, formatter, showDialog, 0),
                            composer
                        ),
                        composer,
                        384,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
