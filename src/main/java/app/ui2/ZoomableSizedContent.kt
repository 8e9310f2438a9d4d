/*
 * Frames the before/after comparison. It packs the bitmap size read from zoomState, takes maxWidth
 * and maxHeight from constraintsScope.b, and builds a BeforeAfterContent from its own fields plus
 * the constraints scope. It wraps that under key -1665111044 and passes it with scale, boxState
 * and mode to ComposeUtils.aspectRatioContent.
 */
package app.ui2

import app.state3.ResultBox
import app.util4.ComposeUtils

class ZoomableSizedContent(
    val zoomState: ResultBox,
    val scale: Float,
    val boxState: ResultBox,
    val mode: Int,
    val beforeModifier: o3.p_2,
    val afterModifier: o3.p_2,
    val showHandle: Boolean,
    val enabled: Boolean,
    val handleSize: Float,
    val handleColor: Long,
    val useFixedWidth: Boolean,
    val scope: oq.z_2,
    val animatable: o1.c_2,
    val visibleState: a3.i1_2,
    val onReset: () -> Unit,
    val sliderPosition: a3.i1_2,
    val afterContent: ResultBox,
    val labelSpacing: Float,
    val onSliderChange: (Float) -> Unit,
    val hiddenState: a3.o3_2,
) : Function3<x1.u_2, a3.w_2, Int, Unit> {

    override fun invoke(constraintsScope: x1.u_2, w: a3.w_2, p2: Int) {
        var flags = p2
        if ((p2 and 6) == 0) {
            flags = p2 or (if (w.f(constraintsScope)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && app.camera.dynamicrange.B()) {
            app.camera.dynamicrange.S()
        } else {
            // Both reads cast the same value to v3.e_2, so zoomState must already hold one when
            // this runs, or the cast fails.
            val width = (zoomState.value as v3.e_2).a.width.toFloat()
            val height = (zoomState.value as v3.e_2).a.height.toFloat()
            // image size packed as two float bit patterns
            val pOffset = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

            val maxWidth = l5.a_2.h(constraintsScope.b).toFloat()
            val maxHeight = l5.a_2.g(constraintsScope.b).toFloat()
            val alignedBox = x1.t_2.a.a(o3.m_2.a, o3.c_2.e)
            // Built anew on every run that is not skipped. Arguments go by position, and
            // afterContent and zoomState are both ResultBox parameters, so swapping them still
            // compiles.
            val beforeAfter = BeforeAfterContent(
                beforeModifier,
                afterModifier,
                showHandle,
                constraintsScope,
                enabled,
                handleSize,
                handleColor,
                useFixedWidth,
                scope,
                animatable,
                visibleState,
                onReset,
                sliderPosition,
                afterContent,
                labelSpacing,
                onSliderChange,
                zoomState,
                hiddenState,
            )
            val content = i3.s_2.d(-1665111044, beforeAfter, w)
            ComposeUtils.aspectRatioContent(
                alignedBox,
                maxWidth,
                maxHeight,
                scale,
                pOffset,
                boxState,
                0f,
                0f,
                0f,
                mode,
                content,
                w,
                0,
                2496,
            )
        }
    }
}
