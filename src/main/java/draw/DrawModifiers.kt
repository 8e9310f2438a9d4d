// Compose ui's clip and alpha modifiers as the lowered screens call them.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object DrawModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

/** The same clip and alpha, under the name ComposeBlockLambda calls them by. */
typealias SizeModifierFactory = DrawModifiers
