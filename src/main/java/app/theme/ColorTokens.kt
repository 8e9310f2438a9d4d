package app.theme

import androidx.compose.ui.graphics.Color

/** Text colours (packed Compose colours) the tree's lowered text calls pass: an active and an inactive text. */
object ColorTokens {
    @JvmField
    val ACTIVE: Long = Color(0xFF1A1A1A).value.toLong()

    @JvmField
    val INACTIVE: Long = Color(0xFF9E9E9E).value.toLong()

    /** The inactive text under the name SupportUtils' toggle label reads (a disabled toggle). */
    val inactiveText: Color = Color(INACTIVE.toULong())

    /** The dark grey behind a preset thumbnail while its image loads (SupportUtils' option card; which grey is inferred). */
    val imageBackground: Color = Color(0xFF2C2C2E)

    /** The accent of a settings section's header (the ads section). */
    val accent: Color = Color(0xFF6C4DFF)

    /** The brush strokes over the photo in the compare tools' canvas (ZoomableImageLambda draws them at 35 %): white, as the running brush canvas draws them (inferred). */
    val overlay: Color = Color.White
}
