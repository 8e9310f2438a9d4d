/*
 * UiEvent that carries one AiPresetThemeModel and compares equal by that theme.
 */
package talnerix.event

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

data class OnAiPresetThemeClick(val aiPresetTheme: AiPresetThemeModel) : UiEvent()
