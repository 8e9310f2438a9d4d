package app.theme.tokens

import androidx.compose.ui.graphics.Color

/** The dialogs' colours (packed Compose colours): the dark text on the white card, the divider lines, the dismiss label. */
object ColorTokens {
    @JvmField
    val primaryText: Long = Color(0xFF1A1A1A).value.toLong()

    @JvmField
    val divider: Long = Color(0xFFE0E0E0).value.toLong()

    @JvmField
    val dismissButtonText: Long = Color(0xFF8A8A8A).value.toLong()
}
