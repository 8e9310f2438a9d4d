// The app's font family that the lowered screens read by a shrunk name.
package xa0

import androidx.compose.ui.text.font.FontFamily

object d_2 {
    @JvmField val a: FontFamily = FontFamily.Default
}
