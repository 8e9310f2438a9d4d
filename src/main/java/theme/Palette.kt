package theme

import androidx.compose.ui.graphics.Color

/** The screens' colours by role (the tree's name for them). */
object Palette {
    val Accent: Color = AppColors.Accent
}
