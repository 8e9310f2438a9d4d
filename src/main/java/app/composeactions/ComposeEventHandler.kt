package app.composeactions

import ai.avatars.couple.TalneRixViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.avatarui.AvatarResultEvent
import app.coroutines.EntryComposableProvider
import app.export.ExportViewModel

/**
 * The avatar result's taps (EntryComposableProvider kind 3, [kind] 3), as AiFeatureEntry kind 0 handles the same
 * screen's: back asks first while a generation runs ([showCloseDialog]), close leaves, the PRO badge opens the avatars'
 * paywall, Generate starts a new avatar, a preset tap picks it. Save follows the result's save rule (the enhance
 * result's handler, EnhanceIntentHandler's PlusCheck): the first save of a free user opens the paywall from
 * "first_save" with the save kept pending ([pendingSave]), a free user with save ads gets the save upsell
 * ([showUpsellDialog]), anyone else saves ([onSave]).
 */
class ComposeEventHandler(
    private val viewModel: TalneRixViewModel,
    private val premiumViewModel: ExportViewModel,
    private val entry: EntryComposableProvider,
    private val onSave: () -> Unit,
    private val controller: NavHostController,
    private val showCloseDialog: MutableState<Boolean>,
    private val pendingSave: MutableState<Boolean>,
    private val isConnected: State<Boolean>,
    private val showUpsellDialog: MutableState<Boolean>,
    private val kind: Int,
) : (AvatarResultEvent) -> Unit {
    override fun invoke(event: AvatarResultEvent) {
        when (event) {
            AvatarResultEvent.Back -> if (viewModel.generationJob != null) showCloseDialog.value = true else controller.popBackStack()
            AvatarResultEvent.Close -> controller.popBackStack()
            AvatarResultEvent.OpenPremium -> entry.navigateFromAvatars("ai_avatars")
            AvatarResultEvent.Generate -> viewModel.generate(isConnected.value)
            AvatarResultEvent.Save -> when {
                premiumViewModel.shouldPromptUpgrade -> {
                    pendingSave.value = true
                    entry.navigateFromAvatars("first_save")
                }
                !premiumViewModel.isPremium.value && premiumViewModel.showAd -> showUpsellDialog.value = true
                else -> onSave()
            }
            is AvatarResultEvent.SelectPreset -> viewModel.selectPreset(event.preset)
        }
    }
}
