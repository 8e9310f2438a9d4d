/*
 * Ignores its scope and change flags and forwards only the composer to s2.o2_2.b, together with
 * fixed arguments.
 */
package app.coroutines

import app.dispatch.Composer2

object FadeVisibilityLambda : Function3<n1.y_2, Composer2, Int, Unit> {
    override fun invoke(scope: n1.y_2, scopeComposer: Composer2, scopeChanged: Int) {
        s2.o2_2.b(null, 0L, 0.0f, 0L, 0, scopeComposer, 0, 31)
    }
}
