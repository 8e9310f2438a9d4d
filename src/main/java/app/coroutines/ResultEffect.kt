package app.coroutines

import androidx.compose.runtime.State
import app.colorize2.ColorizeViewModel
import app.nav.NavigatorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The enhance result's answer to its colorize question (EntryComposableProvider kind 0's effect on the entry's
 * CLICKED_YES result, which the question opened by the "run_colorize" argument hands back): a yes colorizes the
 * result image and drops the answer (PhotoActionContinuation's caseOne; actions.ConditionalAction variant 2 starts
 * the same colorize over the same two view models).
 */
class ResultEffect(
    private val clickedYes: State<Boolean>,
    private val colorizeViewModel: ColorizeViewModel,
    private val viewModel: EnhancedImagesViewModel,
    private val navigator: NavigatorAdapter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = caseOne(clickedYes, colorizeViewModel, viewModel, navigator)
}
