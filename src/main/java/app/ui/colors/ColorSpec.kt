// A text context menu item (foundation's TextContextMenuItem) under the name ComposeContentLambda kind 1 reads it by;
// its `colors` (the item's leading icon resource, 0 for none) is in app/ui/compose/ComposeContentMembers.kt.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.colors

typealias ColorSpec = androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
