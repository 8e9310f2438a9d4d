package app.navigation4

import ui.model.PresetUiModel
import home.HomeToolType

/**
 * Only toolType and analyticsLocation have no default, and analyticsLocation may still be null.
 */
data class PendingToolNavigationData(
    val toolType: HomeToolType,
    val preset: PresetUiModel? = null,
    val presetThemeName: String? = null,
    val sectionTitle: String? = null,
    val eventName: String? = null,
    val analyticsLocation: String?,
    val videoDurationSeconds: Int? = null
) {
    /** A tool's request from [screenSource] (its analytics location), with nothing more. */
    constructor(toolType: HomeToolType, screenSource: String?) : this(toolType, analyticsLocation = screenSource)
}
