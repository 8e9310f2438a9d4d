// The text colours the lowered settings and boost dialogs read, packed as Compose colours (Color.value).
package app.style

import androidx.compose.ui.graphics.Color
import theme.AppColors

object ColorValues {
    @JvmField val secondaryText: Long = AppColors.SecondaryText.value.toLong()
    @JvmField val titleText: Long = Color(0xFF1E1B3A).value.toLong()
}
