/*
 * Animates the pager one page forward from currentIndex; for example, index 2 scrolls to page 3.
 */
package app.ui.tutorial

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollNextPageEffect(private val pagerHost: PagerState, private val currentIndex: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val i = currentIndex + 1
        pagerHost.animateScrollToPage(i)
    }
}
