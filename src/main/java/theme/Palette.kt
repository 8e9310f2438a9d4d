package theme

import androidx.compose.ui.graphics.Color

/** The screens' colours by role (the tree's name for them). */
object Palette {
    val Accent: Color = AppColors.Accent

    // The dev settings' list colours, packed as the lowered rows pass them.
    @JvmField val badgeBackground: Long = AppColors.BackgroundSecondary.value.toLong()
    @JvmField val divider: Long = AppColors.CardBorder.value.toLong()
    @JvmField val secondaryText: Long = AppColors.SecondaryText.value.toLong()
    @JvmField val rowBackground: Long = AppColors.CardBackground.value.toLong()
}
