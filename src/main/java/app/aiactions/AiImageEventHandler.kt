package app.aiactions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.aiimage.AiImageViewModel
import app.analytics.ProcessingViewModel
import app.brarelor.EditPromptAction
import app.brarelor.FinishAction
import app.brarelor.OnCompareClicked
import app.brarelor.OnCompareTouched
import app.brarelor.OnPresetSelected
import app.brarelor.RegenerateAction
import app.brarelor.SaveAction
import app.coroutines.EntryComposableProvider
import app.export.ExportViewModel
import app.mvi.UiIntent

/**
 * The AI image result's taps (EntryComposableProvider kind 1; its screen draws the AI image body, whose intents are
 * read here as the first commit's AiImageIntentHandler reads them). Save: a
 * first save of a free user opens the paywall from "first_save" with the save kept pending ([pendingSave]), a premium
 * user or a free one without a save ad saves ([onSave]), anyone else gets the save upsell ([showUpsellDialog]).
 * Edit prompt opens the feedback form ([showFeedbackDialog]), whose text the image is made again from; Regenerate makes
 * it again; a preset tap makes it with that preset; the comparison's tap opens the paywall for a free user, its touch
 * starts the comparison; the close leaves as the entry's back does ([EntryComposableProvider.closeAiImage]).
 */
class AiImageEventHandler(
    private val analytics: ProcessingViewModel,
    private val viewModel: AiImageViewModel,
    private val entry: EntryComposableProvider,
    private val saveGate: ExportViewModel,
    private val onSave: () -> Unit,
    private val onMediaAction: () -> Any?,
    private val controller: NavHostController,
    private val selectedModel: State<*>,
    private val models: State<*>,
    private val modelAutoSelected: MutableState<Boolean>,
    private val isConnected: State<Boolean>,
    private val showFeedbackDialog: MutableState<Boolean>,
    private val pendingSave: MutableState<Boolean>,
    private val showUpsellDialog: MutableState<Boolean>,
    private val bannerSource: MutableState<Boolean>,
) : (UiIntent) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(intent: UiIntent) {
        when (intent) {
            SaveAction -> when {
                saveGate.shouldShowSaveDialog() -> {
                    pendingSave.value = true
                    entry.navigateFromAiImage("first_save")
                }
                saveGate.isPremium.value || !saveGate.warnOnSave -> onSave()
                else -> showUpsellDialog.value = true
            }
            EditPromptAction -> showFeedbackDialog.value = true
            RegenerateAction -> viewModel.generate()
            is OnPresetSelected -> viewModel.applyPreset(intent.preset)
            OnCompareClicked -> if (!saveGate.isPremium.value) entry.navigateFromAiImage("ai_image")
            OnCompareTouched -> viewModel.comparison.tracker.begin()
            FinishAction -> EntryComposableProvider.closeAiImage(
                controller, entry, selectedModel as State<servicetype.TransformationServiceType?>,
            )
            else -> Unit
        }
    }
}
