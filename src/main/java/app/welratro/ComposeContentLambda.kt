/*
 * Implements a three-argument callback whose branch is chosen by kind. Kind 1 draws a bitmap from
 * a ValueHolder with an overlay placed against it, and kind 0 returns a modifier built from a
 * ClickableModifierFactory. Every other kind emits a row holding a box whose inner size follows
 * contentRef, with an icon, followed by a text. contentRef and stateRef are untyped, so each
 * branch casts them to what it needs, and a mismatched pair fails with ClassCastException.
 */
package app.welratro

import app.ui.misc.ObjectHolder
import app.ui.misc.ValueHolder
import clickmodifier.ClickableModifierFactory
import clickoptions.ClickOptions
import functions.arity.TripleArgFunction
import imageviews.ImageViews
import layers.LayerLambdas
import overlays.Overlays
import theme.ThemeColors
import theme.ThemeShapes
import w.b0_2

class ComposeContentLambda(
    val kind: Int,
    val contentRef: Any?,
    val stateRef: Any?,
    val visible: Boolean,
) : TripleArgFunction {
    /**
     * Builds the kind 1 variant, where content is the image holder and state matters only by being
     * null or not.
     */
    constructor(
        content: ValueHolder?,
        state: ObjectHolder?,
        visible: Boolean,
    ) : this(1, content, state, visible)

    /**
     * Only kind 1 reads p1, and p3 as its change bits; kind 0 and the other kinds use just the
     * composer in p2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val emptyMarker = W.k_2.a
        val emptyModifier = i0.m_2.a
        return when (kind) {
            1 -> {
                val scope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                // When changed has no bits under mask 6, composer.g(scope) decides them: changed 0
                // becomes 4 if it returns true and 2 otherwise, and any other value is kept.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
                // Under mask 0x13 only a result of 18, together with composer.x(), takes
                // composer.N(); dirty 4 or 2 gives 0 or 2 and always draws.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    // A null holder draws nothing, and the branch still returns Unit.
                    val holder = contentRef as ValueHolder?
                    if (holder != null) {
                        composer.T(377655224)
                        var remembered = composer.H()
                        val image = holder.value
                        // The height is computed only on the pass where H() returns the marker and
                        // is then stored with e0, so later passes keep it even if holder.value or
                        // the scope changes.
                        if (remembered === emptyMarker) {
                            // Height that fits the bitmap to the available width, capped at the max height
                            val bitmap = image as p0.e_2
                            val aspectRatio = bitmap.a.width.toFloat() / bitmap.a.height
                            // fittedHeight is the smaller of scope.c() / aspectRatio and
                            // scope.b(): a 200 by 100 bitmap gives ratio 2, so c() 300 yields 150,
                            // unless b() is 120, which caps it at 120.
                            val fittedHeight = if ((scope.c() / aspectRatio).compareTo(scope.b()) >= 0) scope.b() else scope.c() / aspectRatio
                            remembered = f1.f_2(fittedHeight)
                            composer.e0(remembered)
                        }
                        val imageHeight = (remembered as f1.f_2).a
                        composer.p(false)
                        val bitmap = image as p0.e_2
                        val state = stateRef as ObjectHolder?
                        val imageModifier = if (state == null) androidx.compose.foundation.layout.d_2.c else emptyModifier
                        val center = i0.c_2.e
                        ImageViews.bitmapImage(
                            bitmap,
                            boxScope.a(imageModifier, center)
                                .c(if (state != null) b4.f_2.n(emptyModifier, K.f_2.b(8f)) else emptyModifier),
                            null,
                            0.0f,
                            composer,
                            48,
                            248,
                        )
                        // The overlay's vertical offset is half the space left beside the fitted
                        // image: b() 300 and height 150 give 75. Its second argument is 1 while
                        // visible is false and null otherwise.
                        Overlays.overlayContent(
                            androidx.compose.foundation.layout.a_2.i(
                                boxScope.a(androidx.compose.foundation.layout.a_2.k(emptyModifier, 10f), i0.c_2.b),
                                0f,
                                (scope.b() - imageHeight) / 2,
                            ),
                            if (!visible) 1 else null,
                            false,
                            composer,
                            0,
                            4,
                        )
                    }
                }
                Unit
            }
            // Two T calls open here, and the p(false) after the lookup and the one before the
            // return balance them.
            0 -> {
                val composer = p2 as W.o_2
                composer.T(-1746378160)
                composer.T(-1497427774)
                val remembered = composer.H()
                // o2.u_2.h makes an interaction source only when H() returns the marker; otherwise
                // the stored one is reused.
                val interactionSource = (if (remembered === emptyMarker) o2.u_2.h(composer) else remembered) as A.k_2
                composer.p(false)
                val indication = composer.k(androidx.compose.foundation.c_2.a) as b0_2
                // For kind 0, contentRef must be a one-argument function and stateRef a
                // ClickOptions, or these casts throw.
                val onClick = contentRef as Function1<Any?, Unit>
                val options = stateRef as ClickOptions
                val result = i0.a_2.a(
                    emptyModifier,
                    ClickableModifierFactory(interactionSource, indication, visible, onClick, options),
                )
                composer.p(false)
                result
            }
            else -> {
                // Each node below repeats one sequence: capture composer.P, composer.m() and the
                // materialized modifier, call X(), then call l(nodeFactory) if composer.O is true
                // or h0() if not, then set policy, locals, hash and modifier in that order.
                val composer = p2 as W.o_2
                val backgroundColor = p0.q_2.b
                val shape = K.f_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(emptyModifier, backgroundColor, shape)
                        .c(if (visible) w.s_2.c(emptyModifier, 0.1f, p0.q_2.e, shape) else emptyModifier),
                    10f,
                )
                val arrangement = C.k_2.a
                val rowPolicy = C.h0_2.a(C.k_2.h(5f, i0.c_2.n), i0.c_2.k, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = i0.a_2.c(composer, rowModifier)
                val nodeFactory = H0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = H0.i_2.e
                W.b_2.A(composer, rowPolicy, setMeasurePolicy)
                val setLocals = H0.i_2.d
                W.b_2.A(composer, rowLocals, setLocals)
                val setCompositeKeyHash = H0.i_2.f
                // The hash setter runs only when composer.O is true or the value from H() differs
                // from the hash captured for this node.
                if (composer.O || composer.H() != rowHash) {
                    o2.u_2.v(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                val setModifier = H0.i_2.c
                W.b_2.A(composer, rowMaterialized, setModifier)

                val outerBoxModifier = androidx.compose.foundation.layout.d_2.i(emptyModifier, 22.0f)
                val center = i0.c_2.e
                val outerBoxPolicy = C.r_2.d(center, false)
                val outerBoxHash = composer.P
                val outerBoxLocals = composer.m()
                val outerBoxMaterialized = i0.a_2.c(composer, outerBoxModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                W.b_2.A(composer, outerBoxPolicy, setMeasurePolicy)
                W.b_2.A(composer, outerBoxLocals, setLocals)
                if (composer.O || composer.H() != outerBoxHash) {
                    o2.u_2.v(outerBoxHash, composer, outerBoxHash, setCompositeKeyHash)
                }
                W.b_2.A(composer, outerBoxMaterialized, setModifier)

                // Background whose size follows the animated value
                val innerBoxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.i(
                        emptyModifier,
                        ((contentRef as v.d_2).d() as Number).toFloat(),
                    ),
                    ThemeColors.progressColor,
                    ThemeShapes.progressShape,
                )
                val innerBoxPolicy = C.r_2.d(i0.c_2.a, false)
                val innerBoxHash = composer.P
                val innerBoxLocals = composer.m()
                val innerBoxMaterialized = i0.a_2.c(composer, innerBoxModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                W.b_2.A(composer, innerBoxPolicy, setMeasurePolicy)
                W.b_2.A(composer, innerBoxLocals, setLocals)
                if (composer.O || composer.H() != innerBoxHash) {
                    o2.u_2.v(innerBoxHash, composer, innerBoxHash, setCompositeKeyHash)
                }
                W.b_2.A(composer, innerBoxMaterialized, setModifier)

                val painter = u4.a_2.k0(2131230965, 0, composer)
                composer.T(1908737959)
                val animatable = stateRef as v.d_2
                val animatableChanged = composer.i(animatable)
                var layerBlock = composer.H()
                // The LayerLambdas block is rebuilt and stored when composer.i reports a changed
                // animatable or nothing is stored yet; otherwise the earlier block is reused.
                if (animatableChanged || layerBlock === emptyMarker) {
                    layerBlock = LayerLambdas(11, animatable)
                    composer.e0(layerBlock)
                }
                val layerFunction = layerBlock as Function1<Any?, Unit>
                composer.p(false)
                val iconModifier = boxScope.a(
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.ui.graphics.a_2.a(emptyModifier, layerFunction),
                        12f,
                    ),
                    center,
                )
                val foregroundColor = p0.q_2.e
                Q.o0_2.a(painter, iconModifier, foregroundColor, composer, 3120)
                // These two balance the X() calls of the inner and outer boxes, so the text below
                // follows the outer box, and the last p(true) balances the row's X().
                composer.p(true)
                composer.p(true)
                Q.u2_2.b(
                    z0.c_2.q0(2131952303, composer), null, foregroundColor, z0.c_2.j0(15), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3456, 0, 131058,
                )
                composer.p(true)
                Unit
            }
        }
    }
}
