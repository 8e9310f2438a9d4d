package app.avatareffects

import ai.avatars.couple.TalneRixViewModel
import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import retry.RetryResultHandler

/**
 * The avatar result's keyed effects (EntryComposableProvider kind 3; AiFeatureEntry kind 0 runs the same steps):
 * kind 1, on the retry flag ([first]) handed back from the retry screen: the flag is consumed through [second] (the
 * RetryResultHandler) and the picked preset is generated again on [third] (the view model); kind 2, on a new result
 * ([third], the result's bitmap): the review prompt is bound to the screen's activity ([second], the context) through
 * the view model ([first]), which asks for a review at the second generation.
 */
class AvatarStateEffect(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                if ((first as State<Boolean>).value) {
                    (second as RetryResultHandler).consume()
                    val viewModel = third as TalneRixViewModel
                    viewModel.selectedPreset.value?.let { viewModel.selectPreset(it) }
                }
            }
            else -> {
                if ((third as State<*>).value != null) {
                    (first as TalneRixViewModel).load(second as Context)
                }
            }
        }
    }
}
