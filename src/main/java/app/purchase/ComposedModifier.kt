/*
 * Builds a clickable modifier during composition: invoke reads or creates a remembered long state,
 * picks one of thirty click handlers by variant and hands it, with the stored interaction source
 * and indication, to Clickables.clickable. The fields never change, so one instance always yields
 * the same kind of handler around the same action.
 */
package app.purchase

import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import app.dispatch.LongStateHolder
import app.dispatch.composer.endGroup
import clicks.ClickCallback
import foundation.Clickables
import foundation.ComposeGroups
import foundation.IndicationStyle
import interaction.InteractionStream
import state.LongStates
import ui.Modifier2

class ComposedModifier(
    @JvmField val source: InteractionStream,
    @JvmField val indication: IndicationStyle?,
    @JvmField val action: () -> Unit,
    @JvmField val variant: Int,
) : Function3<Modifier2, Composer2, Int, Modifier2> {
    override fun invoke(
        modifier: Modifier2, composer: Composer2, changed: Int,
    ): Modifier2 {
        // Long state remembered across recompositions, created with 0L on first use
        val remembered = ComposeGroups.rememberedValueInGroup(-1086590277, 1849434622, composer)
        // An existing slot value is reused as is; the cast throws ClassCastException if it is not
        // a LongStateHolder.
        val lastClick = (if (remembered === ComposerEmpty.marker) LongStates.createLongState(0L, composer) else remembered) as LongStateHolder
        composer.endGroup(false)
        // Each variant wraps the action in its own click handler
        val onClick: () -> Unit = when (variant) {
            // Variants 0 to 24 build ClickAction with the state or the action first, e.g. 12 gives
            // ClickAction(lastClick, action, 16) and 13 gives ClickAction(action, lastClick, 17).
            0 -> ClickAction(lastClick, action, 2)
            1 -> ClickAction(lastClick, action, 3)
            2 -> ClickAction(action, lastClick, 4)
            3 -> ClickAction(action, lastClick, 5)
            4 -> ClickAction(action, lastClick, 7)
            5 -> ClickAction(lastClick, action, 9)
            6 -> ClickAction(lastClick, action, 10)
            7 -> ClickAction(lastClick, action, 11)
            8 -> ClickAction(lastClick, action, 12)
            9 -> ClickAction(lastClick, action, 13)
            10 -> ClickAction(lastClick, action, 14)
            11 -> ClickAction(lastClick, action, 15)
            12 -> ClickAction(lastClick, action, 16)
            13 -> ClickAction(action, lastClick, 17)
            14 -> ClickAction(lastClick, action, 18)
            15 -> ClickAction(lastClick, action, 19)
            16 -> ClickAction(lastClick, action, 20)
            17 -> ClickAction(action, lastClick, 22)
            18 -> ClickAction(action, lastClick, 23)
            19 -> ClickAction(action, lastClick, 24)
            20 -> ClickAction(action, lastClick, 25)
            21 -> ClickAction(action, lastClick, 26)
            22 -> ClickAction(action, lastClick, 27)
            23 -> ClickAction(action, lastClick, 28)
            24 -> ClickAction(action, lastClick, 29)
            // Variants 25 to 28 use ClickCallback with codes 0 to 3; anything else, such as 29 or
            // -1, takes the else branch with code 4.
            25 -> ClickCallback(action, lastClick, 0)
            26 -> ClickCallback(lastClick, action, 1)
            27 -> ClickCallback(action, lastClick, 2)
            28 -> ClickCallback(action, lastClick, 3)
            else -> ClickCallback(lastClick, action, 4)
        }
        // The changed mask is never read; a null indication is forwarded as null.
        val result = Clickables.clickable(modifier, source, indication, true, null, null, onClick)
        composer.endGroup(false)
        return result
    }
}
