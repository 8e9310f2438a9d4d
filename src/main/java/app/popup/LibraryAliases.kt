// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.popup

typealias PopupProperties = androidx.compose.ui.window.PopupProperties
