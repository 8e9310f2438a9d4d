// Members ComposeContentLambda reads under other names, joined to the library's.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The menu item's leading icon (a drawable resource id). */
val TextContextMenuItem.colors: Int get() = leadingIcon

/** [modifier] sized to the box's own size (BoxScope.matchParentSize). */
fun BoxScope.matchParentSize(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** An image's default scale (Image's and AsyncImage's own default). */
val ContentScale.Companion.Default: ContentScale get() = Fit
