/*
 * Returns one of two kinds of result, chosen by kind, reusing the untyped fields in a different
 * way for each. Kinds 0 and 1 take a modifier and the composer and return that modifier made
 * clickable with style and shape. Its handler is a ComposeUiLambda that receives a cached
 * indication, onAction, navigator, dialogHost, onClick and the same kind. Every other kind reads
 * style as an optional icon id, onAction as a title, dialogHost as a Context and shape as a scope;
 * it draws the icon and then a block built from the title and text inputs, and returns Unit. Each
 * cast must match the kind, or invoke throws ClassCastException.
 */
package app.wellevex

import android.content.Context
import app.presets.ui.PresetComponents
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class PresetLambda(
    private val style: Any?,
    private val shape: Any?,
    private val onAction: Any?,
    private val navigator: Any?,
    private val dialogHost: Any?,
    private val onClick: Any?,
    private val kind: Int
) : Function3<Any, Any, Any, Any> {
    /*
    * Kinds 0 and 1 build a clickable composed modifier; other kinds draw the preset container content.
    * */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val emptyValue = a3.q_2.a

        when (kind) {
            0 -> {
                val composed = p1 as o3.p_2

                val composer = p2 as a3.w_2
                val cached = r1.z_2.c(-1086590277, 1849434622, composer)
                // A new indication comes from wj.c_2.b(0L, composer) only when the cached slot
                // holds the empty sentinel.
                val indication = (if (cached === emptyValue) wj.c_2.b(0L, composer) else cached) as a3.r1_2
                composer.p(false)
                val clickable = r1.n_2.k(
                    composed,
                    style as v1.k,
                    shape as r1.g1_2,
                    true,
                    null,
                    null,
                    ComposeUiLambda(
                        indication,
                        onAction as t3.l_2,
                        navigator as zu.c_2,
                        dialogHost as aa0.c_2,
                        onClick as Function0<Unit>,
                        0
                    ),
                )
                composer.p(false)
                return clickable
            }

            1 -> {
                val composed = p1 as o3.p_2

                val composer = p2 as a3.w_2
                val cached = r1.z_2.c(-1086590277, 1849434622, composer)
                val indication = (if (cached === emptyValue) wj.c_2.b(0L, composer) else cached) as a3.r1_2
                composer.p(false)
                val clickable = r1.n_2.k(
                    composed,
                    style as v1.k,
                    shape as r1.g1_2,
                    true,
                    null,
                    null,
                    ComposeUiLambda(
                        indication,
                        onAction as t3.l_2,
                        navigator as zu.c_2,
                        dialogHost as aa0.c_2,
                        onClick as Function0<Unit>,
                        1
                    ),
                )
                composer.p(false)
                return clickable
            }

            else -> {
                val c1Preset = p2 as a3.w_2
                // The third argument arrives as a Number and is converted to the Int changed
                // flags, hiding the original parameter.
                val p3 = (p3 as Number).toInt()

                val tucu = navigator as z4.n0_2

                val title = onAction as String
                val icon = style as Int?

                if ((p3 and 17) != 16 || !c1Preset.B()) {
                    c1Preset.Y(390670117)
                    // The icon is drawn only when style holds a non-null Int, which is resolved
                    // through the Context in dialogHost; the Y and p calls around it run in either
                    // case.
                    if (icon != null) {
                        PresetComponents.n(
                            x1.p1_2.c,
                            ev.c_2.s(dialogHost as Context, icon),
                            true,
                            true,
                            false,
                            c1Preset,
                            224646,
                            64
                        )
                    }
                    c1Preset.p(false)

                    // shape must be an o3.p_2 here, not the shape type used by kinds 0 and 1.
                    val maxHeight = (shape as o3.p_2).G(x1.p1_2.c)
                    c1Preset.Y(-1746271574)
                    val first = (c1Preset.f(title) or c1Preset.f(tucu))

                    val third = onClick as z4.p0
                    var tktkt = c1Preset.M()
                    // The draw block captures the title, navigator and onClick, and it is rebuilt
                    // when composer.f reports that the title or navigator changed.
                    if (first || tktkt === emptyValue) {
                        tktkt = uz.b_2(title, tucu, third, 1)
                        c1Preset.j0(tktkt)
                    }
                    val drawBlock = tktkt as Function1<*, *>
                    c1Preset.p(false)
                    r1.n_2.b(maxHeight, drawBlock, c1Preset, 0)
                } else {
                    // Reached when the flags and 17 equal 16 and B() is true; for example, flags
                    // of 16 give 16 and 17 = 16, so drawing is skipped only if B() returns true.
                    c1Preset.S()
                }
                return Unit
            }
        }
    }
}
