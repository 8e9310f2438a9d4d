package theme

import androidx.compose.ui.graphics.Color

/** The colours of the settings rows (their background, the dividers between them, secondary text) and the theme's background and accent. */
object ColorTokens {
    val entryBackground = Color(0xFF1E1B3A)
    val divider = Color(0xFF3A3660)
    val secondaryText = Color(0xFFB0ADC8)

    /** The theme's background, packed: black in the first commit's colour scheme (app/ui/theme/ThemePreview). */
    @JvmField val Background: Long = Color.Black.value.toLong()
    /** The accent (a call-to-action's ground), packed. */
    @JvmField val Accent: Long = AppColors.Accent.value.toLong()
}
