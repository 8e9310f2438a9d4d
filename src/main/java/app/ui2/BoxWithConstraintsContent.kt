/*
 * Lays out a zoomable box inside constraints. It aligns with o3.c_2.e, and passes u.d() and u.c()
 * through p0 of the l5.c_2 read for densityLocal. It hands those sizes, cornerRadius and the
 * packed scale pair to ComposeUtils.aspectRatioContent. The content slot is a ZoomableBoxContent
 * wrapped under key -882231819, built from zoomState, minScale, maxScale and the caller's content
 * in that order.
 */
package app.ui2

import app.state3.ResultBox
import app.util4.ComposeUtils

class BoxWithConstraintsContent(
    val minScale: Float,
    val maxScale: Float,
    val cornerRadius: Float,
    val zoomState: ResultBox,
    val content: Function3<ZoomState, a3.w_2, Int, Unit>?,
) : Function3<x1.u_2, a3.w_2, Int, Unit> {
    override fun invoke(u: x1.u_2, w: a3.w_2, p3: Int) {
        var flags = p3
        if ((p3 and 6) == 0) {
            flags = p3 or (if (w.f(u)) 4 else 2)
        }
        if (((flags and 0x13) == 18) && app.camera.dynamicrange.B()) {
            app.camera.dynamicrange.S()
        } else {
            val alignedModifier = x1.t_2.a.a(o3.m_2.a, o3.c_2.e)

            // both values packed as float bit patterns into one long
            val scaleKey = (minScale.toRawBits().toLong() shl 32) or
                (maxScale.toRawBits().toLong() and 0xffffffffL)
            val densityLocal = p4.g1_2.h
            val wPx = (w.j(densityLocal) as l5.c_2).p0(u.d())
            val hPx = (w.j(densityLocal) as l5.c_2).p0(u.c())

            val composableContent = i3.s_2.d(
                -882231819,
                ZoomableBoxContent(
                    zoomState,
                    minScale,
                    maxScale,
                    content,
                ),
                w,
            )

            ComposeUtils.aspectRatioContent(
                alignedModifier,
                wPx,
                hPx,
                cornerRadius,
                scaleKey,
                null,
                0f,
                0f,
                0f,
                0,
                composableContent,
                w,
                0,
                2016,
            )
        }
    }
}
