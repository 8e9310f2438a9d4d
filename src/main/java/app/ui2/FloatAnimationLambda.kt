/*
 * Suspending block that calls o1.c_2.b on the animatable with 22f for kind 0, with 0f plus the
 * spec from o1.d_2.r(0.2f, 50f, null, 4) for kind 1, and with 0f for any other kind.
 * suspendCoroutineUninterceptedOrReturn gives that call the current continuation, so invoke
 * returns only once it completes.
 */
package app.ui2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FloatAnimationLambda(
    val animatable: o1.c_2,
    val kind: Int,
) : suspend (oq.z_2) -> Unit {
    override suspend fun invoke(scope: oq.z_2) {
        when (kind) {
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                o1.c_2.b(animatable, 22f, null, null, continuation, 14)
            }
            1 -> {
                val spec = o1.d_2.r(0.2f, 50f, null, 4)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    o1.c_2.b(animatable, 0f, spec, null, continuation, 12)
                }
            }
            else -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                o1.c_2.b(animatable, 0f, null, null, continuation, 14)
            }
        }
    }
}
