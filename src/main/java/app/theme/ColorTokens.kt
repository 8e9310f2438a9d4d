package app.theme

import androidx.compose.ui.graphics.Color

/** Text colours (packed Compose colours) the tree's lowered text calls pass: an active and an inactive text. */
object ColorTokens {
    @JvmField
    val ACTIVE: Long = Color(0xFF1A1A1A).value.toLong()

    @JvmField
    val INACTIVE: Long = Color(0xFF9E9E9E).value.toLong()

    /** The accent of a settings section's header (the ads section). */
    val accent: Color = Color(0xFF6C4DFF)
}
