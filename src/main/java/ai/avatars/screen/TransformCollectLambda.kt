/*
 * Collects the save view model's event stream with an ImageTransformCollector in mode 0, so each
 * value, cast to Uri, leads to navigation to the share route. collect suspends until that stream
 * completes.
 */
package ai.avatars.screen

import androidx.compose.runtime.MutableState
import ai.avatars.couple.TalneRixViewModel
import app.gallery.SaveViewModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/**
 * Collects the event stream of [scope] with an [ImageTransformCollector] in its first mode.
 */
class TransformCollectLambda(
    val scope: SaveViewModel,
    val transformSource: TalneRixViewModel,
    val presetHolder: AiFeatureEntry,
    val presetState: MutableState<AiPresetModel?>,
    val enabledState: MutableState<Boolean>
) {

    suspend fun invoke() {
        val collector = ImageTransformCollector(transformSource, presetHolder, presetState, enabledState, 0)
        scope.eventStream.collect(collector)
    }
}
