/*
 * A data class event, so two instances are equal when their aiPreset values are equal.
 */
package ai.avatars.screen

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

internal data class OnPresetSelected(
  val aiPreset: AiPresetModel
) : AbstractCallback()
