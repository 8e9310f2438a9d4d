// The names under which the decompiled tree uses these library classes, joined to the real ones.
package i2

/** The scope a text context menu's components are added in (DispatchingFunction kind 20). */
typealias a_2 = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
