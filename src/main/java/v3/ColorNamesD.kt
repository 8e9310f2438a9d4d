// The shrunk names under which the tree's screens read Compose's named colours (Color.White, Color.Black).
package v3

import androidx.compose.ui.graphics.Color

object r_2 {
    val b: Color = Color.Black
    val e: Color = Color.White
}
