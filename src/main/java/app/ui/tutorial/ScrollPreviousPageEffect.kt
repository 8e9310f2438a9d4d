/*
 * Targets currentIndex minus one, so from index 3 the pager animates to page 2, suspending until
 * the animation finishes.
 */
package app.ui.tutorial

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that scrolls to the previous page.
 */
class ScrollPreviousPageEffect(private val pagerHost: PagerState, private val currentIndex: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val i = currentIndex - 1
        pagerHost.animateScrollToPage(i)
    }
}
