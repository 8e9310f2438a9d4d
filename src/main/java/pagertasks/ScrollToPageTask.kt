package pagertasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import onboardingintents.ContinueClicked
import pager.PageState

/** Scrolls the onboarding pager on from the page where Continue was tapped. */
class ScrollToPageTask(
    private val pagerState: PageState,
    private val intent: ContinueClicked,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pagerState.scrollToPage(intent.page + 1)
}
