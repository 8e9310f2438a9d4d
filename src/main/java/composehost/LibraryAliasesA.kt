// The names under which the decompiled tree uses these library classes, joined to the real ones.
package composehost

typealias ComposeHostView = androidx.compose.ui.platform.ComposeView
