// The animation library's size animation under its shrunk name (MultiCaseLambda's last case, the caption under the
// loader bar): Modifier.animateContentSize() with its defaults.
package androidx.compose.animation

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun a(): Modifier = Modifier.animateContentSize()
}
