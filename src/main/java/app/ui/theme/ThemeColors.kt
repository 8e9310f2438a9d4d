package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The theme's colours as the entries name them. */
object ThemeColors {
    val accent: Color = theme.AccentColor

    /** A picked chip's text (the media picker's albums, SettingsContent kind 0), dark on its white ground. */
    val selectedColor: Long = Color(0xFF1D1B20).value.toLong()

    /** An unpicked chip's text, and the loading chips' text and ground. */
    val neutralColor: Long = Color(0xFFCAC4D0).value.toLong()

    /** An unpicked chip's ground. */
    val mutedColor: Long = Color(0xFF2B2930).value.toLong()
}
