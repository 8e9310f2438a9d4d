package app.items

import app.beforeafter.ActionRunner

/** An item of a result's bottom bar: its label, its icon (as its list's callers hand them in) and what a tap runs. */
class ClickableItem(val labelId: Int, val iconId: Int, val onClick: ActionRunner)
