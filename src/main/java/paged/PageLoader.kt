package paged

import kotlinx.coroutines.flow.Flow

/** A pager's inputs: refresh requests and the list's view-port hints (the merged tasks 25 and 26). */
interface PageLoader {
    val refreshSignals: Flow<Boolean>
    val hints: Flow<Any?>
}
