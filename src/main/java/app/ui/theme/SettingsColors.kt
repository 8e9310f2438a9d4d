package app.ui.theme

import theme.ColorTokens

/** A settings row's background. */
val backgroundColor = ColorTokens.entryBackground

/** The lines between settings rows. */
val dividerColor = ColorTokens.divider
