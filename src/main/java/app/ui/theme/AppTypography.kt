package app.ui.theme

import theme.ColorTokens

/** The packed colours of the settings list's texts, as the lowered Text calls take them. */
object AppTypography {
    /** Section titles and the version caption: the secondary text colour. */
    @JvmField
    val title: Long = ColorTokens.secondaryText.value.toLong()
}
