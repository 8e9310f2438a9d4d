/*
 * Acts as a composable content slot whose kind picks the output: kind 0 shows the preset list, and
 * any other kind emits a box inside the given padding that holds a fade component. The two kinds
 * nest: the box branch builds a kind-0 instance as the fade's content, so the list appears through
 * that fade.
 */
package app.renvirex

import a3.*
import app.ui.animation.AnimatedVisibilityFade
import app.state3.ResultBox
import app.ui.helpers.DataConverter
import ui.model.PresetThemeUiModel

class ContentSlotLambda(
    private val state: PresetThemeUiModel?,
    private val content: Function1<*, *>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (this.kind) {
            // Content of the fade component: the preset list.
            0 -> {
                val composer = composerArg as a3.w_2
                // The !! requires a non-null state; kind-0 instances built in the box branch share
                // this state, and the presets reach PresetList wrapped in a ResultBox.
                val presets = this.state!!.presets
                DataConverter.PresetList(ResultBox(presets), content, composer, 0)
            }
            // Screen body placed inside the given padding values.
            else -> {
                val paddingValues = receiver as x1.f1_2
                val composer = composerArg as a3.w_2
                val changed = (changedArg as Number).toInt()
                // When the bits under mask 6 of changed are zero, they become 4 or 2 from
                // composer.f(paddingValues); for example, changed 0 with true gives dirty 4, while
                // changed 6 stays 6.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
                // Mask 0x13 keeps bits 16, 2 and 1, so only dirty values with 16 and 2 set and 1
                // clear, such as 18, can take the skip branch.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    val modifier = r1.n_2.h(x1.d_2.u(x1.p1_2.c, paddingValues), v3.r_2.b, v3.x_2.b)
                    val measurePolicy = x1.p_2.d(o3.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = o3.a_2.c(composer, modifier)
                    val nodeFactory = o4.g_2.b
                    // Emits the box layout node and applies its properties.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, measurePolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    a3.l_2.y(composer, compositeKeyHash, o4.g_2.f)
                    a3.l_2.D(composer, o4.g_2.g)
                    a3.l_2.I(composer, materializedModifier, o4.g_2.c)
                    val state = this.state
                    // Visibility is true only when both the state and its presets are non-null;
                    // the wrapped content reuses this state and content function.
                    AnimatedVisibilityFade.AnimatedVisibilityFadeComponent(
                        null,
                        state?.presets != null,
                        i3.s_2.d(197861910, ContentSlotLambda(state, content, 0), composer),
                        composer,
                        384,
                        1,
                    )
                    composer.p(true)
                }
            }
        }
    }
}
