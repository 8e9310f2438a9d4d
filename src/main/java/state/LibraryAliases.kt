// The names under which the decompiled tree uses these library classes, joined to the real ones.
package state

typealias IntState = androidx.compose.runtime.MutableIntState
typealias LoadState = androidx.paging.LoadState
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias IntStateHolder = androidx.compose.runtime.IntState
