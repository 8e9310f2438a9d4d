// The names under which the decompiled tree uses these library classes, joined to the real ones.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias IntState = androidx.compose.runtime.IntState
typealias LongState = androidx.compose.runtime.LongState
typealias MutableLongState = androidx.compose.runtime.MutableLongState
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias StateValue = androidx.compose.runtime.State<*>
typealias MutableStateValue = androidx.compose.runtime.MutableState<Any?>
typealias GroupComposer = androidx.compose.runtime.Composer
typealias ReadableValue = androidx.compose.runtime.State<Any?>
