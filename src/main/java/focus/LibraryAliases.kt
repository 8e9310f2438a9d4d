// The names under which the decompiled tree uses these library classes, joined to the real ones.
package focus

typealias FocusState = androidx.compose.ui.focus.FocusState
