/*
 * Draws an image with a second image over it inside ComposeUtils.ZoomableBoxComponent, next to a
 * SliderContent tied to the scale state, through three nested branches of one class chosen by
 * kind. Kind 2 pads the fill modifier and builds a kind-1 instance with the same fields as its
 * content. Kind 1 lays out the box and SliderContent and builds a kind-0 instance, with the two
 * images swapped, as the box content. Kind 0 draws both images, reading scale for the overlay
 * draw.
 */
package app.colorize4

import a3.*
import a3.i1_2
import app.dispatch.l_2
import app.dispatch.q_2
import app.dispatch.w_2
import app.util4.ComposeUtils
import app.ui2.GraphicsLayerLambda
import app.ui2.ZoomState
import app.ui.compose.StateSetterAdapter
import app.ui.slider.SliderContent
import i3.s_2
import m4.j_2
import o3.m_2
import o4.g_2
import app.boost.coroutine.n_2
import v3.e_2
import v3.x_2
import x1.f1_2
import x1.p1_2
import x1.t_2
import x1.u_2
import x1.c
import x1.d
import l5.p0

class ZoomableBoxLambda(
    val image: e_2,
    val scale: i1_2<*>,
    val overlayImage: e_2,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Keeps the primary order by storing the second argument as overlayImage and the third as
     * scale, with kind 0.
     */
    constructor(image: e_2, overlayImage: e_2, scale: i1_2<*>) : this(image, scale, overlayImage, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val w = p1 as ZoomState
                val wrs = p2 as w_2
                val i = (p3 as Number).toInt()
                var flags = i
                // When bits 1 and 2 of i are both clear, one of them is set from wrs.f(w): 4 if it
                // returns true, else 2. Example: i = 0 with true gives 4, and (4 and 0x13) is 0,
                // not 18, so the body runs; i = 18 stays 18 and runs only when B() is false.
                if ((i and 6) == 0) {
                    flags = i or (if (wrs.f(w)) 4 else 2)
                }
                if ((flags and 0x13) != 18 || !wrs.B()) {
                    val fillModifier = p1_2.c
                    wrs.Y(5004770)
                    // True only for bit 2 set with bits 1 and 3 clear, as in flags 4; then a new
                    // GraphicsLayerLambda for this ZoomState replaces any cached one.
                    val scopeChanged = (flags and 0xe) == 4
                    var remembered = wrs.M()
                    if (scopeChanged || remembered === q_2.a) {
                        remembered = GraphicsLayerLambda(w, 3)
                        wrs.j0(remembered)
                    }
                    val layerBlock = remembered as Function1<*, *>
                    wrs.p(false)
                    val layered = x_2.n(fillModifier, layerBlock)
                    val imageWidth = image.a.width.toFloat()
                    val imageHeight = image.a.height.toFloat()
                    // Float division: a 1200×800 image gives 1.5, a zero height gives Infinity,
                    // and zero for both gives NaN.
                    val aspectRatio = imageWidth / imageHeight
                    val aspectModifier = x1.d_2.g(layered, aspectRatio)
                    val measurePolicy = x1.p_2.d(o3.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(wrs.T)
                    val localMap = wrs.l()
                    val materialized = o3.a_2.c(wrs, aspectModifier)
                    wrs.c0()
                    if (wrs.S) {
                        val nodeFactory = g_2.b
                        wrs.k(nodeFactory)
                    } else {
                        wrs.m0()
                    }
                    l_2.I(wrs, measurePolicy, g_2.e)
                    l_2.I(wrs, localMap, g_2.d)
                    l_2.y(wrs, keyHash, g_2.f)
                    l_2.D(wrs, g_2.g)
                    l_2.I(wrs, materialized, g_2.c)
                    val contentScale = j_2.b
                    BitmapImage@ run {
                        n_2.e(image, fillModifier, contentScale, 0.0f, null, wrs, 25008, 232)
                    }
                    // The overlay is drawn on top with the current slider value as alpha
                    val alpha = (scale.value as Number).toFloat()
                    n_2.e(overlayImage, fillModifier, contentScale, alpha, null, wrs, 25008, 200)
                    wrs.p(true)
                } else {
                    wrs.S()
                }
            }
            1 -> {
                val b = p1 as u_2
                val wrs = p2 as w_2
                val i = (p3 as Number).toInt()
                var flags = i
                if ((i and 6) == 0) {
                    flags = i or (if (wrs.f(b)) 4 else 2)
                }
                if ((flags and 0x13) != 18 || !wrs.B()) {
                    val center = o3.c_2.e
                    val boxScope = t_2.a
                    val modifier = m_2.a
                    val centered = boxScope.a(modifier, center)
                    val imageWidth = image.a.width.toFloat()
                    val imageHeight = image.a.height.toFloat()
                    // Packs width and height into a single size value
                    val widthBits = java.lang.Float.floatToRawIntBits(imageWidth).toLong()
                    val heightBits = java.lang.Float.floatToRawIntBits(imageHeight).toLong()
                    // Masking the low half stops sign extension: toLong() of raw bits with the top
                    // bit set would fill the upper 32 bits over the width. Example: 2.0f and 1.0f
                    // give 0x40000000 and 0x3F800000, packed as 0x400000003F800000.
                    val packedSize = (widthBits shl 32) or (heightBits and 4294967295L)
                    val densityLocal = p4.g1_2.h
                    val maxWidth = (wrs.j(densityLocal) as l5.c_2).p0(b.d())
                    val maxHeight = (wrs.j(densityLocal) as l5.c_2).p0(b.c())
                    // Called through the secondary constructor as (overlayImage, image, scale), so
                    // the kind-0 child uses this overlayImage as its base and aspect-ratio source
                    // and draws this image over it with the scale value.
                    val zoomContent = s_2.d(-979513677, ZoomableBoxLambda(overlayImage, image, scale), wrs)
                    ComposeUtils.ZoomableBoxComponent(
                        centered, maxWidth, maxHeight, 0.0f, packedSize, null, 0.0f, 0.0f, 0.0f, 0,
                        zoomContent, wrs, 0, 4072
                    )
                    val padded = x1.d_2.x(modifier, 16, 0.0f, 2)
                    val aligned = boxScope.a(padded, o3.c_2.g)
                    val sliderValue = (scale.value as Number).toFloat()
                    wrs.Y(5004770)
                    // StateSetterAdapter is rebuilt only when wrs.f reports a different scale or
                    // the slot holds q_2.a, while sliderValue is reread on every pass.
                    val scaleChanged = wrs.f(scale)
                    var remembered = wrs.M()
                    if (scaleChanged || remembered === q_2.a) {
                        remembered = StateSetterAdapter(scale as i1_2<Any?>, 29)
                        wrs.j0(remembered)
                    }
                    val onValueChange = remembered as Function1<*, *>
                    wrs.p(false)
                    SliderContent.show(
                        aligned, sliderValue, null, false, false, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, 0L,
                        onValueChange, wrs, 0, 24572
                    )
                } else {
                    wrs.S()
                }
            }
            else -> {
                val padding = p1 as f1_2
                val w = p2 as w_2
                val i = (p3 as Number).toInt()
                var flags = i
                if ((i and 6) == 0) {
                    flags = i or (if (w.f(padding)) 4 else 2)
                }
                if ((flags and 0x13) != 18 || !w.B()) {
                    // The child uses the primary constructor with fields in the same order, so
                    // unlike kind 1 no image swap happens at this level.
                    val padded = x1.d_2.u(p1_2.c, padding)
                    val content = s_2.d(-1716657294, ZoomableBoxLambda(image, scale, overlayImage, 1), w)
                    x1.d_2.a(padded, null, content, w, 3072, 6)
                } else {
                    w.S()
                }
            }
        }
        return Unit
    }
}
