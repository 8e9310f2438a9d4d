/*
 * Supplies the composable content for the avatar result area as a three-argument function, and its
 * mode picks the layout. Any nonzero mode lays out a padded full-size box and hosts a crossfade.
 * It hands that crossfade a new mode-0 instance built from the same three boxes in a rotated
 * order. Mode 0 then draws the two-image comparison, a single zoomable image or the result image,
 * depending on the Boolean it receives and on which boxes are null. Both modes run the same
 * changed-flag check and the same setup sequence before drawing.
 */
package talnerix

import a3.*
import app.dispatch.w_2
import android.net.Uri
import i3.s_2
import imageloading.UriImage
import modifiers.Zoomable
import o4.g_2
import app.boost.coroutine.n_2
import resultimage.ResultImage
import app.state3.ResultBox
import twoimages.TwoImageComponent
import v3.r_2
import v3.x_2
import x1.f1_2
import x1.p1_2
import x1.p_2

// Content lambdas for the avatar images: mode 0 draws the crossfaded images, any other mode the padded box around the crossfade
class TalneRixContentLambda(
    val firstImage: ResultBox?,
    val secondImage: ResultBox?,
    val thirdImage: ResultBox?,
    val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped and are cast per mode: p1 is the Boolean or the padding values, p2
     * the composer and p3 a Number of change flags. A value of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val showImages = p1 as Boolean
                val composer = p2 as w_2
                val changedFlags = (p3 as Number).toInt()
                // When the bits under mask 6 are clear, 4 or 2 is added depending on composer.g of
                // the argument; e.g. flags 0 with g false give 2, and with g true give 4.
                val changedMask = if ((changedFlags and 6) == 0) {
                    changedFlags or if (composer.g(showImages)) 4 else 2
                } else {
                    changedFlags
                }
                // Drawing is replaced by composer.S only when the masked value is 18 and
                // composer.B is true. E.g. flags 18 stay 18 (18 and 6 is 2, so nothing is added)
                // and can skip, while flags 0 become 2 or 4 and always draw.
                if ((changedMask and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    val fillMaxSize = p1_2.c
                    val measurePolicy = p_2.d(o3.c_2.e, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = o3.a_2.c(composer, fillMaxSize)
                    val factory = g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, measurePolicy, g_2.e)
                    a3.l_2.I(composer, localMap, g_2.d)
                    a3.l_2.y(composer, compoundKeyHash, g_2.f)
                    a3.l_2.D(composer, g_2.g)
                    a3.l_2.I(composer, materializedModifier, g_2.c)
                    // True draws from firstImage and secondImage, false draws thirdImage; each Y
                    // call here is matched by a p(false) before the outer p(true).
                    if (showImages) {
                        composer.Y(1519542511)
                        val first = this.firstImage
                        val second = secondImage
                        // With a firstImage, the comparison component gets secondImage as its
                        // first argument and firstImage as its second; without one, secondImage is
                        // shown alone with a zoomable modifier.
                        if (first != null) {
                            composer.Y(1519584733)
                            TwoImageComponent.render(second, first, null, composer, 0)
                            composer.p(false)
                        } else {
                            composer.Y(1519825324)
                            val zoomModifier = Zoomable.zoomable(fillMaxSize)
                            // secondImage must be non-null whenever firstImage is null, or the !!
                            // throws NullPointerException.
                            UriImage.render(
                                second!!.value,
                                null,
                                zoomModifier,
                                m4.j_2.b,
                                0.0f,
                                null,
                                null,
                                composer,
                                24624,
                                2024
                            )
                            composer.p(false)
                        }
                        composer.p(false)
                    } else {
                        composer.Y(1520218435)
                        // thirdImage must be non-null whenever showImages is false, or the !!
                        // throws NullPointerException.
                        val third = thirdImage!!
                        ResultImage.render(null, third, 0.0f, null, composer, 0, 29)
                        composer.p(false)
                    }
                    composer.p(true)
                }
            }
            else -> {
                // Any other mode lays out the container, so p1 must be the padding values used to
                // inset the full-size modifier.
                val paddingValues = p1 as f1_2
                val composer = p2 as w_2
                val changedFlags = (p3 as Number).toInt()
                val changedMask = if ((changedFlags and 6) == 0) {
                    changedFlags or if (composer.f(paddingValues)) 4 else 2
                } else {
                    changedFlags
                }
                if ((changedMask and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    val fillMaxSize = p1_2.c
                    // Padding is applied to fillMaxSize first, and the inset modifier is then
                    // passed with r_2.b and x_2.b to n_2.h.
                    val modifier = n_2.h(x1.d_2.u(fillMaxSize, paddingValues), r_2.b, x_2.b)
                    val alignment = o3.c_2.a
                    val measurePolicy = p_2.d(alignment, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = o3.a_2.c(composer, modifier)
                    val factory = g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, measurePolicy, g_2.e)
                    a3.l_2.I(composer, localMap, g_2.d)
                    a3.l_2.y(composer, compoundKeyHash, g_2.f)
                    a3.l_2.D(composer, g_2.g)
                    a3.l_2.I(composer, materializedModifier, g_2.c)
                    val first = this.firstImage
                    // first == null is passed as the crossfade's first argument. Its content is a
                    // mode-0 instance with the boxes rotated: its firstImage is this secondImage,
                    // its secondImage is this thirdImage, and its thirdImage is this firstImage.
                    // So inside mode 0 the comparison appears when this thirdImage is set, and the
                    // false case draws this firstImage as the result image.
                    n1.x_2.e(
                        first == null,
                        fillMaxSize,
                        null,
                        "TalneRixScreenZoomableImageComponentCrossfade",
                        s_2.d(
                            -1695465021,
                            TalneRixContentLambda(secondImage, thirdImage, first, 0),
                            composer
                        ),
                        composer,
                        27696
                    )
                    composer.p(true)
                }
            }
        }
        // Every mode returns Unit, so the result carries no value.
        return Unit
    }
}
