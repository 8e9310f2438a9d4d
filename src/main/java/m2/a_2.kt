@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Foundation's text context menu data node (the one that adds components) under the shrunk name n0_2 kind 6 checks
// each traversed node against, and its builder under the name it reads.
package m2

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode

internal typealias a_2 = AddTextContextMenuDataComponentsNode

/** The node's builder of menu components. */
internal val a_2.o: (TextContextMenuBuilderScope) -> Unit get() = builder
