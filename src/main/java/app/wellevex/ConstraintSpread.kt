/*
 * Runs one fixed r5.e_2 sequence: parent.d with margin 14, then parent.c and parent.e with 0, then
 * stores "spread" through scope.h.
 */
package app.wellevex

import r5.*

object ConstraintSpread : Function1<r5.c_2, Unit> {
    override operator fun invoke(scope: r5.c_2) {
        val fromAnchor = scope.e
        val parent = scope.c
        r5.e_2.a(fromAnchor, parent.d, 14.0f, 4)
        r5.e_2.b(scope.d, parent.c, 0.0f, 6)
        r5.e_2.b(scope.f, parent.e, 0.0f, 6)
        val spreadDimension = r5.n_2(null, "spread")
        scope.h.setValue(scope, null, spreadDimension)
    }
}
