package preset

import ui.model.PresetTool
import ui.model.PresetType

/**
 * copy() keeps the same presets list, because it is a mutable ArrayList.
 */
data class PresetCategoryModel(
    val id: Long,
    val title: String,
    val originalTitle: String,
    val boostCost: Int,
    val eventName: String? = null,
    val presetTool: PresetTool,
    val presetType: PresetType,
    val presets: ArrayList<PresetEntity>
) {
    /** The theme's name, and its tool (the merged nav renderer's presets screen reads them under these names). */
    val name: String get() = title
    val source: PresetTool get() = presetTool
}
