// The names under which the decompiled tree uses these library classes, joined to the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

/** The scope a context menu's items are added in (DispatchingFunction kind 13). */
internal typealias d_2 = androidx.compose.foundation.contextmenu.ContextMenuScope
