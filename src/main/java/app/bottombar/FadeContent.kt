/*
 * Composable content lambda that casts its arguments and calls Q.b1.b with fixed default
 * arguments, ignoring the scope and change flags.
 */
package app.bottombar

import Q.b1

object FadeContent : A9.l_2 {
    override fun invoke(visibilityScope: Any?, composer: Any?, changed: Any?): Any {
        visibilityScope as u.q_2
        val composerImpl = composer as W.o_2
        (changed as Number).toInt()
        b1.b(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31)
        return Unit
    }
}
