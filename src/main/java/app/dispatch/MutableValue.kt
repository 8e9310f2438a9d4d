// Compose's mutable state under the name SwitchedFunction's kinds 26 and 28 clear a shown flag through.
package app.dispatch

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
