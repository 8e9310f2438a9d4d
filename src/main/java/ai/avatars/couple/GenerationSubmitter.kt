/*
 * Submits one avatar generation for a preset. It first works out the number of the coming
 * generation from the stored usage count and whether the day has changed since the stored last-use
 * time. For the first or third generation of a new day, if that placement is enabled, it signals
 * the limit channel. It then serializes the user's tier and the preset's prompt id to JSON. That
 * JSON goes to the preset transform when the view model has a selected preset name, and otherwise
 * to the two-image transform.
 */
package ai.avatars.couple

import ads.PremiumFeature
import org.json.JSONObject
import java.util.Calendar
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.TalneRixArgsModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import time.isSameDay

class GenerationSubmitter(
    private val viewModel: TalneRixViewModel,
    private val preset: AiPresetModel
) {

    suspend fun submit() {
        val usageStore = viewModel.talneRixUsageManager.usageStore
        // The stored count plus one is the number of the generation being submitted, e.g. a stored
        // count of 2 gives 3, the third-in-day case.
        val transformationNumber =
            usageStore.getUsageCount() + 1
        val lastUsagePreference = usageStore.lastUsagePreference
        // A missing key or a stored 0 gives null, so isDayChanged stays false and no limit screen
        // is offered before any recorded use.
        val lastUsageTime = lastUsagePreference.key
            ?.let { key -> lastUsagePreference.preferences.getLong(key, 0L) }
            ?.takeIf { it != 0L }
        val isDayChanged =
            lastUsageTime != null && !isSameDay(
                Calendar.getInstance().apply { timeInMillis = lastUsageTime },
                Calendar.getInstance()
            )
        // In the condition below, && binds tighter than ||, so it reads (number 1 and first-in-day
        // enabled) or (number 3 and third-in-day enabled), all under isDayChanged.
        val paywallValue = viewModel.adPlacementProvider
        // The limit screen is offered on the first and third generation of a new day
        if (isDayChanged &&
            (transformationNumber == 1 &&
                    paywallValue.isEnabled(
                        PremiumFeature.AI_AVATAR_FIRST_IN_DAY
                    ) ||
                    transformationNumber == 3 &&
                    paywallValue.isEnabled(
                        PremiumFeature.AI_AVATAR_THIRD_IN_DAY
                    ))
        ) {
            // limitChannel is a rendezvous Channel(), so this suspends until a collector receives
            // it, and the transform below waits until then.
            viewModel.limitChannel.send(true)
        }

        val argsModel = TalneRixArgsModel(
            userType = viewModel.userTypeProvider.getPremiumTier().userType,
            promptId = preset.promptId
        )
        // The Moshi JSON string is parsed back into a JSONObject to serve as extraData.
        viewModel.moshi
            .adapter(TalneRixArgsModel::class.java)
            .toJson(argsModel)
            .let(::JSONObject)
            .also { data ->
                val presetName = viewModel.selectedPresetName
                if (presetName != null) {
                    viewModel.transformationRepository.transformByPreset(
                        presetName = presetName,
                        presetKey = viewModel.selectedPresetKey,
                        extraData = data,
                        inputPath = null
                    )
                } else {
                    viewModel.transformationRepository.transformImages(
                        image1Uri = viewModel.image1Uri,
                        image2Uri = viewModel.image2Uri,
                        inputPath = null,
                        extraData = data
                    )
                }
            }
    }
}
