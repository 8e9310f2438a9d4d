// The app's text colour as the lowered home pieces read it (Colors.textColor, a packed Compose colour).
package colors

import androidx.compose.ui.graphics.Color

object Colors {
    /** Text on the app's dark grounds and on the accent (white). */
    @JvmField
    val textColor: Long = Color.White.value.toLong()
}
