/*
 * The base of the change-list operations. Subclasses apply themselves in execute against the
 * operand buffer, slot callbacks, composer and remember tracker, and they may report a scope.
 * nodeCount and groupCount are the int and object operand counts, and combinedCount adds them into
 * a CountSpec.
 */
package compose.runtime.changelist

import androidx.datastore.preferences.protobuf.l_2
import app.counts.CountSpec
import app.dispatch.Composer
import app.dispatch.SlotCallbacks
import app.dispatch.SourceLocation
import app.tracking.RememberTracker

internal abstract class Operation(
    val nodeCount: Int = 0,
    val groupCount: Int = 0,
    var mode: Int = 0,
) {
    abstract fun execute(
        operands: l_2,
        slots: SlotCallbacks,
        composer: Composer,
        rememberManager: RememberTracker,
        opContext: ExecutionContext
    )

    open fun getScope(operands: l_2): SourceLocation? = null

    override fun toString(): String = when (mode) {
        // orEmpty yields an empty name for classes that have no simple name.
        0 -> this::class.simpleName.orEmpty()
        else -> super.toString()
    }

    companion object {
        fun combinedCount(op: Operation) = CountSpec(op.nodeCount + op.groupCount, 1, 1, 0.toByte())
        fun emptyCount() = CountSpec(0, 1, 1, 0.toByte())
    }
}
