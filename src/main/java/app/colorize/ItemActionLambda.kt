/*
 * Builds a clickable modifier during composition. It remembers a long press state, turns kind into
 * a ClickStateAction over that state and itemTarget, and passes it to Clickables.clickable with
 * the captured source and indication. The remembered state stays the same object across
 * recompositions of the same call site.
 */
package app.colorize

import app.dispatch.ComposerEmpty
import app.dispatch.GroupComposer
import app.dispatch.LongValueState
import app.foundation.Clickables
import app.foundation.IndicationEffect
import app.foundation.RememberGroups
import app.interaction.InteractionTracker
import app.items.ItemTarget
import app.state.LongStates
import app.ui.UiModifier

/**
 * Composed-modifier factory that makes an item clickable; [kind] selects
 * the click action built for [itemTarget].
 */
class ItemActionLambda(
    @JvmField val source: InteractionTracker?,
    @JvmField val indication: IndicationEffect?,
    @JvmField val itemTarget: ItemTarget?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val modifier = p1 as UiModifier
        val composer = p2 as GroupComposer
        (p3 as Number).toInt()
        val remembered = RememberGroups.startAndRemembered(-1086590277, 1849434622, composer)
        // On first composition the slot still reads ComposerEmpty.EMPTY, so a long state starting
        // at 0 is created; later passes reuse the stored one.
        val pressState = (if (remembered === ComposerEmpty.EMPTY) LongStates.rememberLong(0L, composer) else remembered) as LongValueState?
        composer.end(false)
        // Kinds 0 to 5 pass the state first with codes 1 to 6. Kinds 6 to 10 pass itemTarget first
        // with codes 7 to 10 and 12. Kinds 11 and 12 give 13 and 14, and any other kind gives 15
        // with itemTarget first; for example, kind 10 builds ClickStateAction(itemTarget,
        // pressState, 12).
        val onClick = when (kind) {
            0 -> ClickStateAction(pressState, itemTarget, 1)
            1 -> ClickStateAction(pressState, itemTarget, 2)
            2 -> ClickStateAction(pressState, itemTarget, 3)
            3 -> ClickStateAction(pressState, itemTarget, 4)
            4 -> ClickStateAction(pressState, itemTarget, 5)
            5 -> ClickStateAction(pressState, itemTarget, 6)
            6 -> ClickStateAction(itemTarget, pressState, 7)
            7 -> ClickStateAction(itemTarget, pressState, 8)
            8 -> ClickStateAction(itemTarget, pressState, 9)
            9 -> ClickStateAction(itemTarget, pressState, 10)
            10 -> ClickStateAction(itemTarget, pressState, 12)
            11 -> ClickStateAction(pressState, itemTarget, 13)
            12 -> ClickStateAction(pressState, itemTarget, 14)
            else -> ClickStateAction(itemTarget, pressState, 15)
        }
        // Enabled is always true here, unlike ModifierLambda, which takes it from its field.
        val result = Clickables.clickable(modifier, source, indication, true, null, null, onClick)
        composer.end(false)
        return result
    }
}
