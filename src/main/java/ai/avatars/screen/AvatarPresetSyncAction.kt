/*
 * Refreshes through the given action and then selects the preset in presetState again on the view
 * model, with the second argument true. This happens only while enabledState is true, and a null
 * preset skips the selection after the refresh.
 */
package ai.avatars.screen

import androidx.compose.runtime.MutableState
import ai.avatars.couple.TalneRixViewModel
import app.actions.OnEnabledAction
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/**
 * When [enabledState] is set, runs [refresher] and selects the current preset again.
 */
class AvatarPresetSyncAction(
    val enabledState: MutableState<Boolean>,
    val refresher: OnEnabledAction,
    val presetState: MutableState<AiPresetModel?>,
    val transformSource: TalneRixViewModel
) {

    suspend fun invoke() {
        if (enabledState.value == true) {
            refresher.refresh()
            val value = presetState.value
            if (value != null) {
                transformSource.selectPreset(value, true)
            }
        }
    }
}
