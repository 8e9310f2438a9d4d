package app.grid

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** The media grid's frame: items scrolled past its edges are not drawn outside it. */
fun Modifier.gridDecoration(): Modifier = clipToBounds()
