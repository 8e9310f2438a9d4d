// Compose animation's animateContentSize as SharedUtils' media grid calls it (on the empty Modifier).
package androidx.compose.animation

import androidx.compose.ui.Modifier

object AnimationModifiers {
    /** Modifier.animateContentSize(). */
    @JvmStatic
    fun animateContentSize(): Modifier = Modifier.animateContentSize()
}
