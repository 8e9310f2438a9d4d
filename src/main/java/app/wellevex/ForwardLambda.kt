/*
 * Forwards the invocation scope, with the items list and entries map captured at construction, to
 * owner.d; both branches make that same call.
 */
package app.wellevex

import kotlin.jvm.internal.Lambda

class ForwardLambda(
    val owner: r5.q_2,
    val items: List<Any?>,
    val entries: LinkedHashMap<Any?, Any?>,
    val variant: Int,
) : Lambda<Unit>(1), Function1<m4.h1_2, Unit> {
    override operator fun invoke(scope: m4.h1_2) {
        when (variant) {
            0 -> owner.d(scope, items, entries)
            else -> owner.d(scope, items, entries)
        }
    }
}
