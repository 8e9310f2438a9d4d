/*
 * Renders a composable label chosen by an integer variant. Both branches pass a string resource
 * looked up through c_2.q0 to u2_2.b, using identical remaining arguments. The only difference
 * between them is the resource id. The companion holds one shared instance for variant 0 and one
 * for variant 1.
 */
package app.ui.button

import C.k0_2
import Q.u2_2
import W.*
import functions.arity.TripleArgFunction
import z0.c_2

class ButtonLabelContent(private val variant: Int) : TripleArgFunction<k0_2, o_2, Int, Unit> {
    override fun invoke(scope: k0_2, composer: o_2, flags: Int) {
        // Any value other than 0 goes to the else branch, so 1 is only one of the values that
        // produce the second label.
        when (variant) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    u2_2.b(
                        c_2.q0(2131952106, composer), null, 0L, c_2.j0(18), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131062
                    )
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    u2_2.b(
                        c_2.q0(2131952367, composer), null, 0L, c_2.j0(18), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131062
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These fields are created once, so callers share one object per variant.
         */
        @JvmField
        val continueLabel: ButtonLabelContent = ButtonLabelContent(0)

        @JvmField
        val secondLabel: ButtonLabelContent = ButtonLabelContent(1)
    }
}
