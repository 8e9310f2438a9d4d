// The names under which the decompiled tree uses these library classes, joined to the real ones.
package t3

typealias t_2 = androidx.compose.ui.focus.FocusRequester
typealias l_2 = androidx.compose.ui.focus.FocusManager
