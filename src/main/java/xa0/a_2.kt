// The app's theme colours that the lowered screens read by shrunk names.
package xa0

import androidx.compose.ui.graphics.Color

object a_2 {
    /** The primary button colour. */
    val b: Color = Color(0xFF6200EE)

    /** The outline of fields and cards. */
    val k: Color = Color(0xFF5A5A66)
}
