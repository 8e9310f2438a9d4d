/*
 * Builds and holds the state of a prompt-based generation screen. The init block reads the
 * generation type from the saved arguments, resolves the boost cost and the NSFW word list, and
 * creates the initial state with an empty prompt and a square aspect ratio. It then wraps that
 * state flow in a second flow, which is exposed as uiStateFlow.
 */
package app.wellevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import ai.params.AspectRatio
import boost.BoostManager
import directions.AiGenerationDirections
import errors.IllegalEnumException
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.LifecycleStateFlow
import app.photo.coroutines.PremiumStateFlow
import app.aigeneration2.AiGenerationType
import remoteconfig.NsfwWordsProvider
import remotevalues.InspiredPromptsProvider
import remotevalues.CustomGenerationBoostCostProvider
import app.work.ArgumentsHelper
import app.aigeneration.AiGenerationScreenState
import text.PromptText

class AiGenerationViewModel(
    @JvmField val inspiredPrompts: InspiredPromptsProvider,
    @JvmField val localBoostStateProvider: BoostManager,
    @JvmField val aiGenerationDirections: AiGenerationDirections,
    @JvmField val aiGenerationArgumentsViewModel: SavedStateHandle,
    nsfwWordsRemoteValueProvider: NsfwWordsProvider,
    @JvmField val customGenerationBoostCostRemoteValueProvider: CustomGenerationBoostCostProvider
) : ViewModel() {
    @JvmField
    val uiState: LifecycleStateFlow<AiGenerationScreenState>

    @JvmField
    val uiStateFlow: PremiumStateFlow<AiGenerationScreenState>

    init {
        // An unknown type name makes valueOf throw; the exception is caught and turned into null,
        // so the requireNotNull below fails with its message instead.
        val generationType = try {
            ArgumentsHelper.readString(aiGenerationArgumentsViewModel, "type")?.let(AiGenerationType::valueOf)
        } catch (ignored: Throwable) {
            null
        }
        requireNotNull(generationType) { "AiGenerationArgumentsViewModel generationType is null" }
        // This is called before uiState is assigned, so it must not touch the state fields; it
        // reads the type from the arguments again by itself.
        val boostCost = getCustomGenerationBoostCostRemoteValue()
        val nsfwWords = nsfwWordsRemoteValueProvider.provideWords()
        this.uiState = FlowFactory.create(
            AiGenerationScreenState(
                generationType,
                boostCost,
                PromptText("", 0L, 6),
                null,
                AspectRatio.SQUARE_1_1,
                showAspectRatioSheet = false,
                showErrorDialog = false,
                nsfwWords = nsfwWords
            )
        )
        // This must come after uiState is set, because it wraps that flow.
        this.uiStateFlow = PremiumStateFlow(uiState)
    }

    fun getCustomGenerationBoostCostRemoteValue(): Int {
        val generationType = try {
            ArgumentsHelper.readString(aiGenerationArgumentsViewModel, "type")?.let(AiGenerationType::valueOf)
        } catch (ignored: Throwable) {
            null
        }
        requireNotNull(generationType) { "AiGenerationArgumentsViewModel generationType is null" }
        // Ordinal 0 uses the raw Long value, so a raw value of 3 becomes a cost of 3; ordinal 1
        // defers to provideCost, and any other ordinal throws.
        return when (generationType.ordinal) {
            0 -> {
                val cost = customGenerationBoostCostRemoteValueProvider.rawCost
                // 0 and -1 fall back to a cost of 1
                if (cost != 0L && cost != -1L) cost.toInt() else 1
            }
            1 -> customGenerationBoostCostRemoteValueProvider.provideCost()
            else -> throw IllegalEnumException(0)
        }
    }
}
