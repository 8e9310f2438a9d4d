// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.menu

// Compose foundation's text context menu (app/nodes/NodeFactories collects and filters its components; app/camera/ValueAction
// kind 12 takes one).
typealias MenuItem = androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
