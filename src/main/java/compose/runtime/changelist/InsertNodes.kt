/*
 * Inserts each node from the list operand at consecutive indices starting at the IntHolder's
 * value, reporting each one as inserted and then as changed. A start of 4 with three nodes uses 4,
 * 5 and 6, and an empty list makes no calls.
 */
package compose.runtime.changelist

import androidx.datastore.preferences.protobuf.l_2
import app.dispatch.Composer
import app.dispatch.SlotCallbacks
import app.tracking.IntHolder
import app.tracking.RememberTracker

internal object InsertNodes : Operation(groupCount = 2) {
    override fun execute(
        operands: l_2,
        slots: SlotCallbacks,
        composer: Composer,
        rememberManager: RememberTracker,
        opContext: ExecutionContext
    ) {
        val nodeIndex = (operands.e(0) as IntHolder).value
        val node = operands.e(1) as List<*>

        for (i in node.indices) {
            val value = node[i]
            slots.onItemInserted(nodeIndex + i, value)
            slots.onItemChanged(nodeIndex + i, value)
        }
    }
}
