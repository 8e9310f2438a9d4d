/*
 * Displays the given string as a single text element, styled with the theme text color, a modifier
 * from p1_2.d(m_2.a, 1.0f) and a size from d_2.k0(14). The scope argument is not used.
 */
package app.pages

import app.dispatch.w_2
import animation.l_2
import o3.m_2
import app.encoding.d_2
import app.beforeafter.y_2
import theme.ColorTokens
import x1.p1_2

/**
 * Being a four-argument function object, it can be handed on as content that receives a scope, the
 * text, the composer and change flags.
 */
object AnimatedTextContent : Function4<l_2, String, w_2, Int, Unit> {
    override fun invoke(
        animatedScope: l_2,
        text: String,
        composer: w_2,
        changed: Int
    ) {
        val modifier = p1_2.d(m_2.a, 1.0f)
        val fontSize = d_2.k0(14)

        // Only the text, modifier, color, size and composer vary here. Every other argument is a
        // fixed literal.
        y_2.k(
            text,
            modifier,
            ColorTokens.textColor,
            fontSize,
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
            composer,
            // Passes the text's change flags on; the other given arguments are static
            (changed shr 3 and 14) or 3120,
            0,
            131056
        )
    }
}
