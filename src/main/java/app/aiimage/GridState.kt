package app.aiimage

/**
 * The seedream grid over the AI image result (EntryComposableProvider kind 1 draws the grid instead of the result
 * while it [isActive] and the grid model is picked): its [text] and whether its Continue is [isEnabled].
 */
data class GridState(val isActive: Boolean = false, val text: String = "", val isEnabled: Boolean = false)
