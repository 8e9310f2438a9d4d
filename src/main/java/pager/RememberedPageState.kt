package pager

/** The [PageState] of a Compose pager ([state]). */
class RememberedPageState(val state: androidx.compose.foundation.pager.PagerState) : PageState {
    override fun pageCount(): Int = state.pageCount

    override suspend fun scrollToPage(page: Int) = state.animateScrollToPage(page)
}
