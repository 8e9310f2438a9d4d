// The names under which the decompiled tree uses these library classes, joined to the real ones.
package state

typealias IntState = androidx.compose.runtime.MutableIntState
typealias LoadResult<T1, T2> = androidx.paging.PagingSource.LoadResult<T1, T2>
typealias LoadState = androidx.paging.LoadState
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The intent list's load state as its page lambdas name it (app.data.LoadState, app.state3.ListState). */
typealias SavedState<T> = network.LoadState<T>
typealias IntStateHolder = androidx.compose.runtime.IntState
