/*
 * Builds a click modifier in one of three variants from a remembered long-valued state, the given
 * interaction source and indication, and a callback holding that state and onClick. Each variant
 * reads or creates the state, ends a group, builds its callback, passes everything to a_2.c, ends
 * a second group and returns that call's result.
 */
package app.player

import app.dispatch.composer.*
import app.render.DeferredAction
import callbacks.ClickCallback
import functions.arity.TripleArgFunction
import indication.Indication
import interaction.InteractionSource
import remember.RememberUtils
import runtime.ClockSource
import runtime.Composer
import runtime.Sentinels
import app.compose.core.Modifier

class ClickableModifierFactory(private val interactionSource: InteractionSource, private val indication: Indication, private val enabled: Boolean, private val onClick: DeferredAction, private val variant: Int) : TripleArgFunction<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        when (variant) {
            0 -> return invoke0(modifier, composer)
            1 -> return invoke1(modifier, composer)
            else -> return invoke2(modifier, composer)
        }
    }

    private fun invoke0(modifier: Modifier, composer: Composer): Modifier {
        val remembered = RememberUtils.groupedRememberedValue(-1086590277, -1497409314, composer)
        // The empty sentinel means nothing is remembered yet, so a long state starting at 0L is
        // created; otherwise the stored object is reused, and the cast throws if it is not a
        // ClockSource.
        val lastClick = (if (remembered === Sentinels.empty) RememberUtils.longState(0L, composer) else remembered) as ClockSource
        composer.end(false)
        val onClick = onClick
        val enabled = enabled
        // Variant 0 gives enabled to DebouncedClick and always passes true to a_2.c, so enabled
        // reaches only the callback.
        val callback = DebouncedClick(lastClick, enabled, onClick, 0)
        val indication = indication
        val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, indication, true, null, null, callback)
        // Keep both end(false) calls where they are: this method has no start call, so each closes
        // a group opened before it, and moving one shifts the composer's nesting.
        composer.end(false)
        return result
    }

    private fun invoke1(modifier: Modifier, composer: Composer): Modifier {
        val remembered = RememberUtils.groupedRememberedValue(-1086590277, -1497409314, composer)
        val lastClick = (if (remembered === Sentinels.empty) RememberUtils.longState(0L, composer) else remembered) as ClockSource
        composer.end(false)
        val onClick = onClick
        // Variants 1 and 2 differ only in the tag passed to ClickCallback, 12 here and 13 below,
        // and pass enabled straight to a_2.c.
        val callback = ClickCallback(lastClick, onClick, 12)
        val indication = indication
        val enabled = enabled
        val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, indication, enabled, null, null, callback)
        composer.end(false)
        return result
    }

    private fun invoke2(modifier: Modifier, composer: Composer): Modifier {
        val remembered = RememberUtils.groupedRememberedValue(-1086590277, -1497409314, composer)
        val lastClick = (if (remembered === Sentinels.empty) RememberUtils.longState(0L, composer) else remembered) as ClockSource
        composer.end(false)
        val onClick = onClick
        val callback = ClickCallback(lastClick, onClick, 13)
        val indication = indication
        val enabled = enabled
        val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, indication, enabled, null, null, callback)
        composer.end(false)
        return result
    }
}
