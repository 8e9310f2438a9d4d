/*
 * UiEvent that carries one AiPresetModel and compares equal by that preset.
 */
package talnerix.event

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

data class OnAiPresetClick(val aiPreset: AiPresetModel) : UiEvent()
