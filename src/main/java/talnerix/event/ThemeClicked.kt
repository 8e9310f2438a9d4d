package talnerix.event

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/** An avatar theme on home: its presets open. */
data class ThemeClicked(val theme: AiPresetThemeModel) : HomeIntent
