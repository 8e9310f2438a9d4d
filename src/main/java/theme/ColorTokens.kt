package theme

import androidx.compose.ui.graphics.Color

/** The colours of the settings rows: their background, the dividers between them and secondary text. */
object ColorTokens {
    val entryBackground = Color(0xFF1E1B3A)
    val divider = Color(0xFF3A3660)
    val secondaryText = Color(0xFFB0ADC8)
}
