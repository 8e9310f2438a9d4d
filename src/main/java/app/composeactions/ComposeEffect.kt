package app.composeactions

import ai.avatars.couple.TalneRixViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutines.EntryComposableProvider
import app.export.ExportViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The avatar result's effect on the usage limit (EntryComposableProvider kind 3, [kind] 26), as AiFeatureEntry kind 0
 * runs it over the same view model: each generation the limit stops opens the avatars' paywall ("ai_avatars"), once
 * the trial through the save upsell's ad was taken ([trialUsed]) and a preset is picked.
 */
class ComposeEffect(
    private val premiumViewModel: ExportViewModel,
    private val viewModel: TalneRixViewModel,
    private val entry: EntryComposableProvider,
    private val selectedModel: State<*>,
    private val trialUsed: MutableState<Boolean>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.limitReached.collect {
            if (selectedModel.value != null && trialUsed.value) {
                entry.navigateFromAvatars("ai_avatars")
            }
        }
    }
}
