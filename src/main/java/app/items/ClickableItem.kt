package app.items

import app.beforeafter.ActionRunner

/** An item of a result's bottom bar: its icon, its label and what a tap runs. */
class ClickableItem(val iconId: Int, val labelId: Int, val onClick: ActionRunner)
