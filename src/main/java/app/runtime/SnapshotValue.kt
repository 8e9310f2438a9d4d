// The name under which the first commit's ScreenEventHandler (kind 2: the blocked-words dialog's shown flag) uses
// Compose's MutableState, joined to the real one.
package app.runtime

typealias SnapshotValue = androidx.compose.runtime.MutableState<Any?>
