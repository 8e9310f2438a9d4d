/*
 * Supplies the content lambda of a constraints-aware box. On each pass it reads the image size
 * held in value and two bounds from the scope. It passes them, with zoomValue, to
 * MiscUtils.zoomableBoxForInitialConfig along with a ZoomableBoxContent built from its own fields.
 * The incoming flags go through the same skip check on mask as in ZoomableBoxContent.
 */
package app.player

import W.X_2
import W.Y0_2
import W.o_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import functions.arity.TripleArgFunction
import kotlinx.coroutines.CoroutineScope
import app.ui.misc.ValueHolder
import app.render.DeferredAction
import app.ui.util.MiscUtils

/**
 * The BoxWithConstraints content lambda for ZoomableBoxWithConstraints.
 */
class ZoomableBoxWithConstraints(
    val value: ValueHolder,
    val zoomValue: Float,
    val onSizeChange: ValueHolder,
    val modifier: Int,
    val label: X_2,
    val contentSize: X_2,
    val showIcons: Boolean,
    val initialScale: Boolean,
    val offset: Float,
    val offsetX: Long,
    val scale: CoroutineScope,
    val focusRequester: Animatable<Float, AnimationVector1D>,
    val focusRequester2: X_2,
    val onDrawWithContent: DeferredAction?,
    val scale2: X_2,
    val text: ValueHolder,
    val labelValue: Float,
    val useDeclaredSigFlag: (Float) -> Unit,
    val initialOffset: Y0_2,
) : TripleArgFunction<androidx.compose.foundation.layout.c_2, o_2, Int, Unit> {

    override operator fun invoke(scope: androidx.compose.foundation.layout.c_2, composer: o_2, i: Int): Unit {
        var mask = i
        if ((i and 6) == 0) {
            mask = mask or (if (composer.g(scope)) 4 else 2)
        }
        if ((mask and 19) == 18 && composer.x()) {
            composer.N()
        } else {
            // Pack the bitmap's width and height as two floats into one long
            val w = (this.value.value as p0.e_2).a.width.toFloat()
            val height = (this.value.value as p0.e_2).a.height.toFloat()
            // For a 1920x1080 image, the high 32 bits hold the bits of 1920.0f and the low 32 bits
            // those of 1080.0f. This is the same layout that GraphicsLayerBlock unpacks from
            // state.offset.
            val packedSize = (w.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

            // maxW and maxH both come from scope.b, which ZoomableBoxContent also reads through
            // constraintsScope when useContentHeight is false.
            val maxW = f1.a_2.h(scope.b)
            val maxH = f1.a_2.g(scope.b)
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(i0.m_2.a, i0.c_2.e)
            // Arguments are positional, so names shift between the two classes. label fills
            // ZoomableBoxContent's contentSize and contentSize fills onSizeChange. initialScale
            // fills useContentHeight, scale fills animatable and onDrawWithContent fills scale.
            // text fills click, useDeclaredSigFlag fills onSizeChange2 and value fills content.
            val boxContent = e0.e_2.e(
                -1665111044,
                ZoomableBoxContent(
                    label,
                    contentSize,
                    showIcons,
                    scope,
                    initialScale,
                    offset,
                    offsetX,
                    scale,
                    focusRequester,
                    focusRequester2,
                    onDrawWithContent,
                    scale2,
                    text,
                    labelValue,
                    useDeclaredSigFlag,
                    value,
                    initialOffset,
                ),
                composer,
            )
            // The three 0f values and the trailing 0 and 2496 are constants. packedSize is
            // recomputed from value on every pass, so a new image size reaches this call even when
            // zoomValue is unchanged.
            MiscUtils.zoomableBoxForInitialConfig(
                alignedModifier,
                maxW,
                maxH,
                zoomValue,
                packedSize,
                onSizeChange,
                0f,
                0f,
                0f,
                modifier,
                boxContent,
                composer,
                0,
                2496,
            )
        }
    }
}
