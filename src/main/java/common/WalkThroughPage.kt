package common

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import analytics.AnalyticsViewModel
import app.ui.tutorial.TutorialPagerContent
import kotlinx.coroutines.CoroutineScope
import walkthrough.WalkThroughViewModel

/**
 * A page of the walkthrough pager (ScreenNavEntry kind 3): the first commit's TutorialPagerContent draws [page], its
 * Continue reported to [analytics], the last page's answer finishing the walkthrough ([onFinish]).
 */
@Composable
fun PagerScope.WalkThroughPage(
    page: Int,
    scope: CoroutineScope,
    pagerState: PagerState,
    viewModel: WalkThroughViewModel,
    analytics: AnalyticsViewModel,
    onFinish: () -> Unit,
    shownPages: MutableIntState,
) {
    val content = remember(scope, pagerState, viewModel, analytics, onFinish, shownPages) {
        TutorialPagerContent(analytics, scope, pagerState, viewModel, analytics, onFinish, shownPages)
    }
    content(this, page)
}
