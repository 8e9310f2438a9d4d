package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A chip's label: [text] in [color] (the dropdown's "Not Set" item). */
@Composable
fun ActionChip(text: String, color: Color) {
    Text(text, color = color)
}
