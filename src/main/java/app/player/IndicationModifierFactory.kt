/*
 * Builds a clickable modifier from a remembered interaction source and an indication read with
 * composer.consume, handing both with enabled and onClick to ClickableModifierFactory through
 * ModifierUtils.composed. The variant is forwarded unchanged, so variant k here selects variant k
 * there; the modifier and flags arguments go unused.
 */
package app.player

import app.render.DeferredAction
import functions.arity.TripleArgFunction
import helpers.ComposeHelpers
import indication.Indication
import interaction.InteractionSource
import runtime.Composer
import runtime.Sentinels
import ui.EmptyModifier
import app.compose.core.Modifier
import ui.ModifierUtils

class IndicationModifierFactory(private val enabled: Boolean, private val onClick: DeferredAction, private val variant: Int) : TripleArgFunction<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        when (variant) {
            0 -> return invoke0(composer)
            1 -> return invoke1(composer)
            else -> return invoke2(composer)
        }
    }

    private fun invoke0(composer: Composer): Modifier {
        composer.startReplaceGroup(-1746378160)
        val companion = EmptyModifier.instance
        // Two groups are opened, the outer around the whole call and the inner around the
        // remembered lookup; the two end(false) calls close them inner first, so starts and ends
        // must stay balanced.
        composer.startReplaceGroup(-1497427774)
        val remembered = composer.rememberedValue()
        // An empty sentinel means nothing is remembered yet, so a new source is created; otherwise
        // the stored one is reused, and the cast throws if it is some other type.
        val interactionSource = (if (remembered === Sentinels.empty) ComposeHelpers.newInteractionSource(composer) else remembered) as InteractionSource
        composer.end(false)
        val indication = composer.consume(androidx.compose.foundation.c_2.a) as Indication
        val onClick = onClick
        val enabled = enabled
        // The result starts from EmptyModifier.instance rather than the incoming modifier, and the
        // source, indication, enabled and onClick captured now are fixed into the factory.
        val result = ModifierUtils.composed(companion, ClickableModifierFactory(interactionSource, indication, enabled, onClick, 0))
        composer.end(false)
        return result
    }

    private fun invoke1(composer: Composer): Modifier {
        composer.startReplaceGroup(-1746378160)
        val companion = EmptyModifier.instance
        composer.startReplaceGroup(-1497427774)
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === Sentinels.empty) ComposeHelpers.newInteractionSource(composer) else remembered) as InteractionSource
        composer.end(false)
        val indication = composer.consume(androidx.compose.foundation.c_2.a) as Indication
        val onClick = onClick
        val enabled = enabled
        val result = ModifierUtils.composed(companion, ClickableModifierFactory(interactionSource, indication, enabled, onClick, 1))
        composer.end(false)
        return result
    }

    private fun invoke2(composer: Composer): Modifier {
        composer.startReplaceGroup(-1746378160)
        val companion = EmptyModifier.instance
        composer.startReplaceGroup(-1497427774)
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === Sentinels.empty) ComposeHelpers.newInteractionSource(composer) else remembered) as InteractionSource
        composer.end(false)
        val indication = composer.consume(androidx.compose.foundation.c_2.a) as Indication
        val onClick = onClick
        val enabled = enabled
        val result = ModifierUtils.composed(companion, ClickableModifierFactory(interactionSource, indication, enabled, onClick, 2))
        composer.end(false)
        return result
    }
}
