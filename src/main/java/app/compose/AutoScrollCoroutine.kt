/*
 * Advances a pager one page every five seconds in an endless loop, wrapping from the last page
 * back to the first; it runs as a suspend function handed a LaunchScope and stops only when its
 * coroutine is cancelled.
 */
package app.compose

import animation.AnimationSpecs
import app.ui2.PurchaseBenefit
import coroutines.CoroutineBuilders
import coroutines.Delay
import coroutines.LaunchScope
import pager.PagerScrolling
import pager.PagerState

class AutoScrollCoroutine(
    val pagerState: PagerState,
    val items: List<PurchaseBenefit>
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(p1: LaunchScope) {
        // 每隔 5 秒翻到下一页，末页之后回到首页
        while (true) {
            CoroutineBuilders.yieldNow()
            Delay.delay(5000L)
            val currentItem = pagerState.currentPage
            // Wraps by remainder, so with 4 items page 3 goes to (3 + 1) % 4 = 0; items must be
            // non-empty, since a remainder by zero throws ArithmeticException.
            val nextItem = (currentItem + 1) % items.size
            val animationSpec = AnimationSpecs.tween(600)
            PagerScrolling.animateScrollToPage(pagerState, nextItem, animationSpec = animationSpec)
        }
    }
}
