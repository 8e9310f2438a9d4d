/*
 * Supplies a function that remembers a state slot in the composition and wraps the given modifier,
 * together with a ClickHandler, through androidx.compose.foundation.a_2.c. Both branches run the
 * same steps and differ only in the last number given to ClickHandler: variant 0 passes 2, and any
 * other variant passes 4. The interaction source and the enabled flag go straight through to
 * a_2.c.
 */
package app.ui2

import A.k_2
import W.e0_2
import handlers.ClickHandler
import helpers.RememberHelpers
import app.compose.core.p_2

internal class ClickModifierFactory(
    private val interactionSource: k_2,
    private val enabled: Boolean,
    private val onClick: Function1<*, *>,
    private val focusable: Boolean,
    private val variant: Int
) : (p_2, W.o_2, Int) -> p_2 {

    override fun invoke(modifier: p_2, composer: W.o_2, changed: Int): p_2 {
        when (this.variant) {
            0 -> {
                // Reads the slot stored under these two group keys. When that value is identical
                // to W.k_2.a, a new state built from 0L is used instead.
                val remembered = RememberHelpers.rememberedInGroup(-1086590277, -1497409314, composer)
                val input = (if (remembered === W.k_2.a) RememberHelpers.rememberNewState(0L, composer) else remembered) as e0_2
                // composer.p(false) runs twice per call, once here and once before returning. The
                // else branch repeats the same order, so any change must keep the two branches in
                // step.
                composer.p(false)
                val f = ClickHandler(input, this.onClick, this.focusable, 2)
                val result = androidx.compose.foundation.a_2.c(modifier, this.interactionSource, null, this.enabled, null, null, f)
                composer.p(false)
                return result
            }

            else -> {
                val remembered2 = RememberHelpers.rememberedInGroup(-1086590277, -1497409314, composer)
                val input2 = (if (remembered2 === W.k_2.a) RememberHelpers.rememberNewState(0L, composer) else remembered2) as e0_2
                composer.p(false)
                val f2 = ClickHandler(input2, this.onClick, this.focusable, 4)
                val result2 = androidx.compose.foundation.a_2.c(modifier, this.interactionSource, null, this.enabled, null, null, f2)
                composer.p(false)
                return result2
            }
        }
    }
}
