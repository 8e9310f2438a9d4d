package ui.model

/** A home tool as the boost info lists it: its kind, its title and what one use costs in boosts. */
data class PresetItem(val kind: PresetTool?, val text: String?, val count: Int)
