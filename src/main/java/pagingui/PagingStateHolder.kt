package pagingui

import kotlinx.coroutines.flow.Flow

/** A paged list's state as a flow (the merged task 22 collects it with indices). */
interface PagingStateHolder {
    val stateFlow: Flow<Any?>
}
