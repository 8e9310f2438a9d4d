/*
 * Emits the popup body through the composer passed to invoke. Unless the skip check passes, it
 * opens one column node 164 wide and applies its measure policy, locals, key hash and modifier. It
 * then adds a 40-sized icon and a 16-size text read from resources, and closes the node.
 */
package app.share2

import a3.*
import app.dispatch.a2_2
import app.dispatch.l_2
import app.dispatch.w_2
import o3.c_2
import o3.f_2
import o3.m_2
import o3.p_2
import o4.g_2
import app.util4.b0_2
import app.encoding.d_2
import app.beforeafter.y_2
import tap.photo.boost.restoration.R
import v3.r_2
import x1.h_2
import x1.j_2
import x1.p1_2
import x1.s_2
import x1.v_2

// Popup content: a check icon above the "saved" message, laid out in a column.
object SharePreviewPopup : Function3<s_2, w_2, Int, Unit> {

    override fun invoke(scope: s_2, composer: w_2, changed: Int) {
        // The mask 0x11 keeps bits 0 and 4 of changed. Only the value 16 (bit 4 set, bit 0 clear),
        // together with composer.B() returning true, takes the short path that calls S() and emits
        // nothing; changed 17 masks to 17 and always draws.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.S()
        } else {
            val width = 164f
            val modifier: p_2 = m_2.a
            val columnModifier: p_2 = xa0.b_2.a(p1_2.j(modifier, width))
            val horizontalAlignment: f_2 = c_2.n
            val arrangement: x1.c_2 = j_2.a
            val measurePolicy: x1.w_2 = v_2.a(
                h_2(14f, false, s2.z_2(0.toByte(), 23)),
                horizontalAlignment,
                composer,
                54
            )
            val compoundKeyHash = composer.T.hashCode()
            val localMap: a2_2 = composer.l()
            val materializedModifier: p_2 = o3.a_2.c(composer, columnModifier)
            val nodeFactory: o4.z_2 = g_2.b
            composer.c0()
            // Exactly one of k(nodeFactory) or m0() runs, chosen by the composer's S flag, between
            // c0() and the l_2 calls that set the node's measure policy, locals, key hash and
            // modifier.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            l_2.I(composer, measurePolicy, g_2.e)
            l_2.I(composer, localMap, g_2.d)
            l_2.y(composer, compoundKeyHash, g_2.f)
            l_2.D(composer, g_2.g)
            l_2.I(composer, materializedModifier, g_2.c)

            // Uses the plain m_2.a modifier rather than the column one, so the icon gets only the
            // 40f size.
            val iconModifier: p_2 = p1_2.j(modifier, 40f)
            qy.b_2.e(
                b0_2.p(R.drawable.check_circle, 0, composer),
                null,
                iconModifier,
                xa0.a_2.b,
                composer,
                440,
                0
            )

            val text: String = qo.b_2.u(R.string.share_preview_saved, composer)
            val fontSize: Long = d_2.k0(16)
            y_2.k(
                text, null, r_2.b, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3456, 0, 131058
            )
            // Runs after both children are emitted, ending what c0() began.
            composer.p(true)
        }
    }
}
