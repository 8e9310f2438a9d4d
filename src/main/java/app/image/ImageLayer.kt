package app.image

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** An image's layer: what it draws stays inside its bounds. */
fun Modifier.imageLayer(): Modifier = clipToBounds()
