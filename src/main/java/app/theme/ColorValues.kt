package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colours that the composables read as ColorValues.* */
object ColorValues {
    /** A hint's text: grey, readable on the light ground. */
    val hint = Color(0xFF6E6E73)
}
