/*
 * Filter event carrying the control item chosen by the user.
 */
package app.beforeafter

import app.drawing.FilterEvent

data class ChooseControl(val controlItem: ControlItem) : FilterEvent()
