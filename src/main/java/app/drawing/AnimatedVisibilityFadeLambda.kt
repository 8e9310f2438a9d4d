/*
 * Supplies animated-visibility content that shows an image in a rounded card with a zoomable layer
 * on top. The Compose-facing invoke forwards to the scope extension, which builds that layer from
 * the held constructor values on each composition.
 */
package app.drawing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.support.composeIn
import app.state3.ResultBox
import app.support.ComposeHelpers
import graphics.BitmapHolder

class AnimatedVisibilityFadeLambda(
    private val image: ResultBox,
    private val mode: Enum<*>,
    private val size: Long,
    private val strokeWidth: Float,
    private val onTap: Function1<*, *>,
    private val visible: Boolean,
    private val overlay: BitmapHolder?,
    private val kind: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    @JvmName("content")
    public operator fun AnimatedVisibilityScope.invoke() {
        // The visible flag becomes the layer's overlay switch, so the overlay bitmap is drawn only
        // while it is true.
        ComposeHelpers.RoundedImageCard(
            image = image,
            zoomable = ZoomableImageLambda(mode, size, strokeWidth, onTap, visible, overlay, kind)
        )
    }

    /** The picture drawn in [scope], called as a lowered content lambda (AnimatedVisibility's content). */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeIn(composer) { with(scope) { invoke() } }
}
