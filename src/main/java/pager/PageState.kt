package pager

/** A pager as a page's handler drives it: its page count, and scrolling to a page. */
interface PageState {
    fun pageCount(): Int

    suspend fun scrollToPage(page: Int)
}
