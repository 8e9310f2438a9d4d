/*
 * Builds a click modifier whose callback is wrapped in a ThrottledClickAction. The wrapper shares
 * one remembered last-click time that survives recompositions. That state is read or created in a
 * composer group, the group is closed, and the throttled element is then handed to a_2.c with the
 * interaction source and indication.
 */
package app.compose

import app.compose.core.Modifier
import composeutil.ComposerKt
import functions.arity.TripleArgFunction
import indication.Indication
import interaction.InteractionSource
import runtime.Companion
import runtime.Composer
import runtime.MutableLongState

class ComposedModifierFactory(
    val interactionSource: InteractionSource,
    val indication: Indication?,
    val onClick: Function1<Any?, Unit>,
    val enabled: Boolean,
    val caseIndex: Int
) : TripleArgFunction<Modifier, Composer, Int, Modifier> {
    override fun invoke(factory: Modifier, composer: Composer, int: Int): Modifier {
        // 记住上次点击时间的状态
        val remembered = ComposerKt.rememberedInGroup(-1086590277, -1497409314, composer)
        // The first composition finds the empty marker and creates a long state starting at 0;
        // later compositions reuse the stored one, so the last click time persists.
        val lastClickState = (if (remembered == Companion.empty) ComposerKt.rememberLongState(0L, composer) else remembered) as MutableLongState
        composer.end(false)

        // caseIndex 0 and 1 pass through unchanged, and any other value, such as 2 or -1, becomes
        // mode 3.
        val element: ThrottledClickAction = when (caseIndex) {
            0 -> {
                ThrottledClickAction(lastClickState, onClick, enabled, 0)
            }
            1 -> {
                ThrottledClickAction(lastClickState, onClick, enabled, 1)
            }
            else -> {
                ThrottledClickAction(lastClickState, onClick, enabled, 3)
            }
        }

        val result = androidx.compose.foundation.a_2.c(
            factory,
            interactionSource,
            indication,
            true,
            null,
            null,
            element
        )
        // This second end closes the group still open around the modifier, so the composer's start
        // and end calls stay balanced.
        composer.end(false)
        return result
    }

}
