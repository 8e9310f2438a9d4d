package benefit

import app.background.tasks.OnAutoEnabledChanged
import app.drawing.AutoEnabledChangedEvent

/**
 * The auto control's tap in the sharpen, smooth and blur panels (ToggleGroupContent modes 0 to 2 build kinds 1 to
 * 3): hands [onSelect] the tool's auto event with [checked] turned over, smooth's (kind 2) OnAutoEnabledChanged,
 * the others' AutoEnabledChangedEvent, as their view models take them.
 */
class BenefitAdapter(private val kind: Int, private val onSelect: Function1<*, *>, private val checked: Boolean) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any) -> Any?)(if (kind == 2) OnAutoEnabledChanged(!checked) else AutoEnabledChangedEvent(!checked))
    }
}
