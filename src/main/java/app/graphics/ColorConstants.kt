// The colours the lowered boost dialogs read, packed as Compose colours (Color.value).
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorConstants {
    /** Dark text on the dialogs' light surface, and the backdrop of a full-screen picture. */
    @JvmField val contrastColor: Long = Color(0xFF1E1B3A).value.toLong()

    /** White, the trimmer's time label (StatusLabelContent). */
    @JvmField val white: Long = Color.White.value.toLong()
}
