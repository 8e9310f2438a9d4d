/*
 * A stateless singleton that emits the keywords_limit string through u2_2.b, using a modifier from
 * androidx.compose.foundation.layout.a_2.o, the color p0.q_2.b, the size value 17 and the style
 * W0.t_2.l.
 */
package app.ui2

import Q.u2_2
import tap.photo.boost.restoration.R

internal object PaddedTextContent : (u.q_2, W.o_2, Int) -> Unit {

    override fun invoke(scope: u.q_2, composer: W.o_2, changed: Int) {
        val newCtx = androidx.compose.foundation.layout.a_2.o(i0.m_2.a, 0.0f, 8.0f, 0.0f, 0.0f, 13)
        u2_2.b(
            z0.c_2.q0(
                R.string.keywords_limit,
                composer
            ),
            newCtx,
            p0.q_2.b,
            z0.c_2.j0(17),
            W0.t_2.l,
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
            composer,
            200112,
            0,
            131024
        )
    }
}
