package mapping

import app.language.LocalizedStrings
import home.sections.ThemeWithPresets
import ui.model.PresetThemeUiModel

/** A stored theme with its presets as the screens list it (app.coroutines.DispatchingCollector kind 18). */
object ThemeMapper {
    /** ComposeHelpers.toProfileSummary: the theme's title in the user's language, its cost and its presets. */
    @JvmStatic
    fun toUiModel(theme: ThemeWithPresets, translations: LocalizedStrings): PresetThemeUiModel =
        app.support.ComposeHelpers.toProfileSummary(theme, translations)
}
