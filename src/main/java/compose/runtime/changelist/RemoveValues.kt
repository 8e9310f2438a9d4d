/*
 * Passes every value in the array operand to slots.onItemSelected in array order, and an empty
 * array makes no calls. It reads one object operand and no ints.
 */
package compose.runtime.changelist

import androidx.datastore.preferences.protobuf.l_2
import app.dispatch.Composer
import app.dispatch.SlotCallbacks
import app.tracking.RememberTracker

internal object RemoveValues : Operation(groupCount = 1) {
    override fun execute(
        operands: l_2,
        slots: SlotCallbacks,
        composer: Composer,
        rememberManager: RememberTracker,
        opContext: ExecutionContext
    ) {
        val values = (operands.e(0) as Array<Any?>)

        values.forEach { value ->
            slots.onItemSelected(value)
        }
    }
}
