// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui.compose.state

typealias FloatState = androidx.compose.runtime.FloatState
typealias IntState = androidx.compose.runtime.IntState
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
