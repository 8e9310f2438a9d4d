package app.drawing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tap.photo.boost.restoration.R

/**
 * The control that a finger on the image drives in the mask tools: painting the mask by hand or
 * moving and zooming the image.
 */
enum class ControlItem(@DrawableRes val drawable: Int, @StringRes val label: Int) {
    Manual(R.drawable.tool_control_manual, R.string.tool_control_item_manual),
    Move(R.drawable.tool_control_move, R.string.tool_control_item_move),
}
