package app.drawing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.background.tasks.StockCleanupEvent
import app.beforeafter.TabInfo
import tap.photo.boost.restoration.R

/**
 * The control that a finger on the image drives in the mask tools: painting the mask by hand or
 * moving and zooming the image. The sharpen, smooth and blur screens name it by their own control types.
 */
enum class ControlItem(@DrawableRes val drawable: Int, @StringRes val label: Int) : PurchaseMenuOptions, StockCleanupEvent, TabInfo {
    Manual(R.drawable.tool_control_manual, R.string.tool_control_item_manual),
    Move(R.drawable.tool_control_move, R.string.tool_control_item_move),
}
