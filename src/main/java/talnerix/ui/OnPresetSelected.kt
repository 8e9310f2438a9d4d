/*
 * Internal AvatarEvent that carries one AiPresetModel and compares equal by that preset.
 */
package talnerix.ui

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

internal data class OnPresetSelected(val aiPreset: AiPresetModel) : AvatarEvent()
