/*
 * FilterEvent carrying one ControlItem; instances compare equal by that item.
 */
package app.drawing

data class ChooseControl(val controlItem: ControlItem) : FilterEvent()
