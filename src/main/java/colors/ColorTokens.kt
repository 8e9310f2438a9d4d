// The app's colours the lowered screens read as ColorTokens.* (packed Compose colours).
package colors

import androidx.compose.ui.graphics.Color
import theme.AppColors

object ColorTokens {
    /** The tint of a selection mask drawn over the photo (the accent). */
    @JvmField
    val maskColor: Long = AppColors.Accent.value.toLong()

    /** The hint of an empty text field (a muted grey). */
    @JvmField
    val hint: Long = Color(0xFF8E8E99).value.toLong()
}
