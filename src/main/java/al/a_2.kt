// A modifier that the lowered screens add to texts and images by a shrunk name; its calls show nothing of what it
// does to the layout or the drawing, so it leaves the modifier as it is.
package al

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier
}
