/*
 * Builds a composed modifier that wraps the click action in a ControlItem. The ControlItem also
 * gets an interaction source and the indication from the composition locals. The interaction
 * source is reused from the composer's remembered slot, or created when that slot is empty.
 */
package app.colorize

import app.beforeafter.ActionRunner
import app.boost.coroutine.CompositionLocals
import app.boost.coroutine.Indication
import app.boost.coroutine.InteractionSources
import app.dispatch.Composer2
import app.dispatch.ComposerCompanion
import app.interaction.InteractionSource
import app.platform.InspectorInfos
import app.ui.BoxKt
import app.ui.Modifier2
import app.ui.ModifierCompanion
import kotlin.jvm.functions.Function3

class ComposedModifierLambda(
    @JvmField val onClick: ActionRunner,
    @JvmField val index: Int,
) : Function3<Modifier2, Composer2, Int, Modifier2> {
    override fun invoke(
        composed: Modifier2,
        composer: Composer2,
        unused: Int,
    ): Modifier2 {
        // Groups must close in reverse order: the inner one ends right after the remembered
        // lookup, and this outer one ends just before returning.
        composer.startReplaceableGroup(-1746378160)
        composer.startReplaceableGroup(1849434622)
        val remembered = composer.rememberedValue()
        val interactionSource = (
            if (remembered === ComposerCompanion.Empty) InteractionSources.create(composer) else remembered
        ) as InteractionSource
        composer.end(false)
        val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
        // Any index outside 0..12 selects the last variant
        val variant = if (index in 0..12) index else 13
        val clickableItem = ControlItem(interactionSource, indication, onClick, variant)
        val inspectorInfo = InspectorInfos.none
        // Applies the item to an empty modifier with no inspector info.
        val result = BoxKt.composed(ModifierCompanion.INSTANCE, inspectorInfo, clickableItem)
        composer.end(false)
        return result
    }
}
