// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.compose.runtime

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias UiComposer = androidx.compose.runtime.Composer
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias ObservableValue = androidx.compose.runtime.State<Any?>
