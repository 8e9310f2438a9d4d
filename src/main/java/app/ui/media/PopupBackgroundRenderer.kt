/*
 * Renders one of two composable bodies picked by variant. Variant 0 draws a shaped, tinted node
 * holding a Q.b1 element, a C.c_2 element and a Q.u2_2 element with a resource string. Any other
 * variant draws only the Q.u2_2 element. Each body is skipped when the change flags allow it and
 * scalars.x() is true. BACKGROUND and BUTTON are shared instances for variants 0 and 1.
 */
package app.ui.media

import W.o_2
import kotlin.Unit

class PopupBackgroundRenderer(
    private val variant: Int
) : A9.l_2 {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        when (this.variant) {
            0 -> {
                val content = p1 as C.v_2
                val scalars = p2 as o_2
                val changes = (p3 as Number).toInt()
                // Only bits 0x11 are tested: changes 16 masks to 16 and may skip, while 17 or 0
                // always render.
                if (changes and 0x11 == 16 && scalars.x()) {
                    scalars.N()
                } else {
                    val modifier = i0.m_2.a
                    // The colour derives from p0.q_2.b with 0.7f, and the same K.f_2.b(50f) shape
                    // goes to both a_2.b and b4.f_2.n.
                    val backgroundColor = p0.q_2.b(0.7f, p0.q_2.b)
                    val dimension = 50f
                    // Built inside out: a_2.b with colour and shape, then b4.f_2.n, then d_2.m
                    // with 160f, then a_2.k with 24f.
                    val popupModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.d_2.m(
                            b4.f_2.n(
                                androidx.compose.foundation.a_2.b(modifier, backgroundColor, K.f_2.b(dimension)),
                                K.f_2.b(dimension)
                            ),
                            160f
                        ),
                        24f
                    )
                    val alignment = i0.c_2.n
                    val measurePolicy = C.y_2.a(C.k_2.d, alignment, scalars, 54)
                    val compositeKey = scalars.P
                    val localMap = scalars.m()
                    val materializedModifier = i0.a_2.c(scalars, popupModifier)
                    // create or reuse the column node, then set its properties
                    val nodeFactory = H0.i_2.b
                    scalars.X()
                    if (scalars.O) {
                        scalars.l(nodeFactory)
                    } else {
                        scalars.h0()
                    }
                    W.b_2.A(scalars, measurePolicy, H0.i_2.e)
                    W.b_2.A(scalars, localMap, H0.i_2.d)
                    val setCompositeKey = H0.i_2.f
                    // The composite key is written only when the node is new or the value from H()
                    // differs, so an unchanged key costs no write.
                    if (scalars.O || scalars.H() != compositeKey) {
                        o2.u_2.v(compositeKey, scalars, compositeKey, setCompositeKey)
                    }
                    W.b_2.A(scalars, materializedModifier, H0.i_2.c)
                    // The same 50f dimension sizes this element and the background shape.
                    val indicatorModifier = androidx.compose.foundation.layout.d_2.i(modifier, dimension)
                    val contentColor = p0.q_2.e
                    Q.b1.b(indicatorModifier, hi.a_2.b, 6f, contentColor, 0, scalars, 3462, 16)
                    // Of the four values given to a_2.o, only the second, 16f, is non-zero.
                    C.c_2.b(scalars, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 16f, 0.0f, 0.0f, 13))
                    Q.u2_2.b(
                        z0.c_2.q0(2131951689, scalars),
                        modifier,
                        contentColor,
                        z0.c_2.j0(20),
                        W0.t_2.k,
                        0L,
                        null,
                        d1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        scalars,
                        200112,
                        0,
                        130512
                    )
                    // Pairs with scalars.X() above, so the non-skipped path that opens the node
                    // also reaches this call.
                    scalars.p(true)
                }
            }
            else -> {
                val content = p1 as C.k0_2
                val scalars = p2 as o_2
                val changes = (p3 as Number).toInt()
                // Same skip rule as variant 0: only masked flags equal to 16 may skip.
                if (changes and 0x11 == 16 && scalars.x()) {
                    scalars.N()
                } else {
                    Q.u2_2.b(
                        z0.c_2.q0(2131951921, scalars),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        scalars,
                        0,
                        0,
                        131070
                    )
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * Shared instances let callers reuse one lambda per variant instead of creating a new one
         * each time.
         */
        val BACKGROUND = PopupBackgroundRenderer(0)
        val BUTTON = PopupBackgroundRenderer(1)
    }
}
