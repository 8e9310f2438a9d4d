/*
 * Renders one chip section through ChipSections.chipSection with the arrow icon, the sort strings
 * and the row chip color, deriving its toggled flag from selectedState through
 * ChipSections.isToggled.
 */
package app.ui2

import W.X_2
import chips.ChipSections
import colors.AppColors
import w.u0_2

internal class RowItemContent(
    private val expanded: Boolean,
    private val options: List<*>,
    private val state: u0_2,
    private val spacing: Float,
    private val onClick: () -> Unit,
    private val selectedState: X_2
) : (E.c_2, W.o_2, Int) -> Unit {

    override fun invoke(item: E.c_2, composer: W.o_2, changed: Int) {
        // composer.N() runs in place of the section when changed has 0x10 set and 0x01 clear and
        // composer.x() is true.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // options.lastIndex is -1 for an empty list and 4 for five options. spacing is halved,
            // so 16f becomes 8f.
            ChipSections.chipSection(
                R.drawable.ic_arrow,
                AppColors.rowChipColor,
                R.string.sort_ascending,
                R.string.sort_descending,
                expanded,
                ChipSections.isToggled(selectedState),
                options,
                options.lastIndex,
                state,
                spacing * 0.5f,
                null,
                onClick,
                composer,
                805306368,
                6
            )
        }
    }
}
