// Compose foundation's text context menu data under the shrunk names of DispatchingFunction (kinds 13 and 20, copies
// of the library's own menu builders), joined to the real classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j2

/** The menu's data (its components), a session, a component, an item, a separator, a text classification item. */
typealias c_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
typealias g_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
typealias b_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
typealias d_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
typealias f_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
internal typealias h_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem

/** The keys of the text field's own items: cut, copy, paste, select all, autofill. */
typealias e_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys
