package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The grey an image shows while it loads (under the image itself). */
fun Modifier.imagePlaceholder(): Modifier = background(Color(0xFF2A2A30))
