// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui.focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager
