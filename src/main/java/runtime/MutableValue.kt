// The name under which the screens' handlers take Compose's mutable state.
package runtime

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
