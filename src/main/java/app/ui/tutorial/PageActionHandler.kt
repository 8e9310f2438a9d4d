package app.ui.tutorial

import androidx.compose.foundation.pager.PagerState
import app.data.PhotoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A walkthrough page's Continue (TutorialPagerContent): reports the click and scrolls the pager to the page after
 * [pagerIndex].
 */
class PageActionHandler(
    private val photoRepository: PhotoRepository,
    private val flowState: CoroutineScope,
    private val tutorialHost: PagerState,
    private val pagerIndex: Int,
) : () -> Unit {
    override fun invoke() {
        photoRepository.logEvent("walkthrough_continue_clicked", mapOf("page" to pagerIndex))
        flowState.launch { ScrollNextPageEffect(tutorialHost, pagerIndex)(this) }
    }
}
