/*
 * Emits a label through u2_2.b, with the string resource chosen by isOn and the size value 18.
 */
package app.ui2

import Q.u2_2
import W0.t_2

internal class DebounceButtonLabel(private val isOn: Boolean) : (C.k0_2, W.o_2, Int) -> Unit {

    override fun invoke(rowScope: C.k0_2, composer: W.o_2, changed: Int) {
        // When changed has bit 0x10 set and bit 0x01 clear, and composer.x() is true, composer.N()
        // runs instead of the text. For example, changed = 16 matches and 17 does not.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val id = (if (isOn) R.string.privacy_policy_title else R.string.invite_button_label)
            val ctx = z0.c_2.q0(id, composer)
            val style = t_2.l
            u2_2.b(ctx, null, 0L, z0.c_2.j0(18), style, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
        }
    }
}
