/*
 * Holds one home section's display data, including its themes and boost cost.
 */
package ui.model

data class HomeSectionUiModel(
    val id: Long,
    val title: String?,
    val originalTitle: String?,
    val tool: PresetTool,
    val uiType: DetectionType,
    val analyticsEvent: String?,
    val boostCost: Int,
    val themes: List<PresetThemeUiModel>,
)
