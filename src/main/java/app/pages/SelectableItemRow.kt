/*
 * Content for one indexed row. It takes items[index], marks it selected when it equals selected,
 * and renders it through DataConverter.presetItem with a click that binds onSelect to an
 * OnPresetSelected for that item.
 */
package app.pages

import app.dispatch.w_2
import a3.*
import cards.DataConverter
import ui.model.PresetUiModel
import app.brarelor.OnPresetSelected
import util.ComposeUtils
import app.mescreen.pager.a_2

class SelectableItemRow(
    @JvmField val items: List<PresetUiModel>,
    @JvmField val selected: PresetUiModel,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val kind: Int
) : Function4<a_2, Int, w_2, Int, Unit> {
    override fun invoke(itemScope: a_2, index: Int, composer: w_2, changed: Int) {
        // Change flags for the item scope (bits 1-3) and the index (bits 4-6)
        var mask = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // If the caller gave no index flags, they come from composer.d(index): 32 when true, 16
        // otherwise.
        if ((changed and 0x30) == 0) {
            mask = mask or (if (composer.d(index)) 32 else 16)
        }

        // The check is false only when mask and 0x93 equals 146, for example a mask of 0x92. That
        // case goes to composer.S().
        if (composer.P(mask and 1, (mask and 0x93) != 146)) {
            // index must be within items, or this throws IndexOutOfBoundsException.
            val item = items[index]
            // This call is paired with composer.p(false) below, so keep both on the same path.
            composer.Y(if (kind == 0) -807741198 else -360489084)

            val name = item.name
            val imageUrl = item.imageUrl
            val isSelected = item == selected
            val selectAction = OnPresetSelected(item)

            // kind == 0 is passed as the fourth flag, so the same row renders differently per
            // kind.
            DataConverter.presetItem(
                name,
                imageUrl,
                isSelected,
                kind == 0,
                ComposeUtils.bindClick(onSelect, selectAction),
                composer,
                3072
            )
            composer.p(false)
        } else {
            composer.S()
        }
    }
}
