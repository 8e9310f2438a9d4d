/*
 * Renders one chip section through ChipSections.chipSection with the add icon, the filter strings
 * and the toggle chip color. It takes its visible flag straight from visibleState and passes on
 * both onClick and onDismiss.
 */
package app.ui2

import W.X_2
import W.o_2
import chips.ChipSections
import colors.AppColors
import w.u0_2

internal class ToggleChipItem(
    private val expanded: Boolean,
    private val options: List<*>,
    private val state: u0_2,
    private val spacing: Float,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val visibleState: X_2
) : (E.c_2, o_2, Int) -> Unit {

    override fun invoke(item: E.c_2, composer: o_2, changed: Int) {
        // composer.N() runs in place of the section when changed has 0x10 set and 0x01 clear and
        // composer.x() is true; for example, changed = 16.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // The state value must be a Boolean, or the cast throws ClassCastException.
            val isVisible = visibleState.getValue() as Boolean
            // Passes the fixed number 3 where RowItemContent passes options.lastIndex, and halves
            // spacing, so 12f becomes 6f.
            ChipSections.chipSection(
                R.drawable.ic_add,
                AppColors.toggleChipColor,
                R.string.filters_apply,
                R.string.filters_title,
                expanded,
                isVisible,
                options,
                3,
                state,
                spacing * 0.5f,
                onClick,
                onDismiss,
                composer,
                817889280,
                0
            )
        }
    }
}
