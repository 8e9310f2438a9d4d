package app.style

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The app's colour tokens as the premium upsell reads them: the primary (accent) colour. */
object ColorTokens {
    fun getPrimary(): Color = AppColors.Accent
}
