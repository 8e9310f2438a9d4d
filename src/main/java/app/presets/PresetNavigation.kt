package app.presets

import app.media.MediaType
import generation.GenerationDirections
import presets.PresetType

/** Opening the looks screen. */
object PresetNavigation {
    /** The looks screen of [type]'s presets at the theme [themeId] (kind 2: from home's sections). */
    fun openTheme(directions: GenerationDirections, type: MediaType, themeId: Long, kind: Int) =
        directions.openTheme(if (type == MediaType.VIDEO) PresetType.VIDEO else PresetType.IMAGE, themeId)
}
