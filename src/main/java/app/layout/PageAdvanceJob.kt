/*
 * Runs one paging action on a GridLayoutResult, chosen by switchId. The actions are: step back,
 * step forward, start a scroll, auto-advance in an endless loop, or advance once with wrap-around.
 * Every animateToPage target is computed from the current page at the moment of the move.
 */
package app.layout

import app.boost.coroutine.DispatcherChoice
import app.coroutines.CoroutineLauncher
import app.home.loader.AnimationSpecKt
import app.session2.StartupTask

class PageAdvanceJob(
    private val pager: GridLayoutResult,
    private val switchId: Int,
) {
    suspend fun run() {
        when (switchId) {
            0 -> {
                // Page 0 stays put because no earlier page exists.
                if (pager.scrollPosition.currentPage.getIntValue() - 1 >= 0) {
                    pager.animateToPage(
                        pager.scrollPosition.currentPage.getIntValue() - 1
                    )
                }
            }
            1 -> {
                // On the last page nothing happens.
                if (pager.scrollPosition.currentPage.getIntValue() + 1 < pager.pageCount()) {
                    pager.animateToPage(
                        pager.scrollPosition.currentPage.getIntValue() + 1
                    )
                }
            }
            2 -> {
                pager.scroll(
                    DispatcherChoice.Default, StartupTask(2, null, 4)
                )
            }
            3 -> {
                // Auto-advance: every 5 seconds move to the next page, wrapping around to the first.
                CoroutineLauncher.yieldOnce()
                CoroutineLauncher.delayFor(5000L)
                // The loop has no exit of its own and ends only if a call inside it throws.
                while (true) {
                    // The current page is re-read on each pass, so the next target follows any
                    // page change made since the last tick.
                    val page = (pager.scrollPosition.currentPage.getIntValue() + 1) % pager.pageCount()
                    val animationSpec = AnimationSpecKt.tweenSpec(
                        durationMillis = 600,
                    )
                    pager.animateToPage(page, animationSpec)
                    CoroutineLauncher.yieldOnce()
                    CoroutineLauncher.delayFor(5000L)
                }
            }
            else -> {
                // Wraps from the last page to page 0: with 5 pages, page 4 gives (4 + 1) % 5 = 0.
                // A pageCount() of 0 makes the remainder throw ArithmeticException.
                val page = (pager.scrollPosition.currentPage.getIntValue() + 1) % pager.pageCount()
                val animationSpec = AnimationSpecKt.tweenSpec(
                    durationMillis = 600,
                )
                pager.animateToPage(page, animationSpec)
            }
        }
    }
}
