package app.textstyle

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign of the int value the lowered texts box (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun TextAlignment(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
