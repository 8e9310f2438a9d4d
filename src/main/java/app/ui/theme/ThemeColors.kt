package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The theme's colours as the entries name them. */
object ThemeColors {
    val accent: Color = theme.AccentColor
}
