package app.wellevex

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One-argument block whose only effect is the z.a call with the stored state.
 */
class SlotBlockLambda(
    private val state: r5.q_2,
    private val kind: Int
) : Lambda<Unit>(1), Function1<w4.z_2, Unit> {
    override fun invoke(z: w4.z_2): Unit {
        // Both kinds attach the same state under the same semantics key
        z.a(r5.s_2.b, state)
    }
}
