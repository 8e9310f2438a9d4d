// Compose's mutable state under the name the image preview's handler holds its states by.
package app.dispatch

typealias BooleanState<T> = androidx.compose.runtime.MutableState<T>
