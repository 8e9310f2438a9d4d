package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** How a result image sits in its page: over the dark placeholder colour until it is drawn. */
fun Modifier.imageStyle(): Modifier = background(Color(0xFF2A2A30))
