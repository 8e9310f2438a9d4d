/*
 * A change-list operation whose behaviour is picked by kind, with one shared instance per kind in
 * the companion. Kind 0 calls a factory operand and writes the result to the node at an anchor.
 * Kind 1 resets the slots and inserts the anchored node at a key. Kinds 2 and 3 store a value in a
 * slot, at an anchor or in the current group. A stored RememberObserver moves into remembering,
 * and the slot's previous value is forgotten or released. getScope reports the anchor only for
 * kinds 0 and 1.
 */
package compose.runtime.changelist

import androidx.datastore.preferences.protobuf.l_2
import app.dispatch.Composer
import app.dispatch.RememberAbandoned
import app.dispatch.RememberObserver
import app.dispatch.SlotCallbacks
import app.dispatch.SourceLocation
import app.tracking.RememberTracker

internal class ApplyOperation(actualNodeCount: Int, actualGroupCount: Int, val kind: Int) : Operation(nodeCount = actualNodeCount, groupCount = actualGroupCount) {
    override fun execute(
        operands: l_2,
        slots: SlotCallbacks,
        composer: Composer,
        rememberManager: RememberTracker,
        opContext: ExecutionContext
    ) {
        when (kind) {
            0 -> {
                // The first object operand is a factory, and it is called here while the operation
                // is being applied.
                val value = (operands.e(0) as () -> Any?)()
                val anchor = operands.e(1) as SourceLocation
                val location = operands.d(0)
                composer.updateNode(composer.anchorIndex(anchor), value)
                slots.onItemChanged(location, value)
                slots.onItemSelected(value)
            }
            1 -> {
                val location = operands.e(0) as SourceLocation
                val key = operands.d(0)
                slots.onReset()
                slots.onItemInserted(key, composer.node(composer.anchorIndex(location)))
            }
            2 -> {
                val value = operands.e(0)
                val scope = operands.e(1) as SourceLocation
                val key = operands.d(0)
                value.rememberObserver(rememberManager)
                // setSlot's result is the value treated as replaced; when it is null, nothing is
                // forgotten.
                val invalidate = composer.setSlot(composer.anchorIndex(scope), key, value)
                invalidate?.invalidate(rememberManager)
            }
            else -> {
                val value = operands.e(0)
                val key = operands.d(0)
                value.rememberObserver(rememberManager)
                val invalidate = composer.setSlot(composer.currentGroup, key, value)
                invalidate?.invalidate(rememberManager)
            }
        }
    }

    override fun getScope(operands: l_2): SourceLocation? = when (kind) {
        0 -> operands.e(1) as SourceLocation
        1 -> operands.e(0) as SourceLocation
        else -> super.getScope(operands)
    }

    private fun Any?.rememberObserver(rememberManager: RememberTracker) {
        if (this is RememberObserver) {
            // Removing the observer from forgetting first stops an observer that was dropped and
            // then stored again from being forgotten.
            rememberManager.forgetting.remove(this)
            rememberManager.remembering.add(this)
        }
    }

    // Handles the value that was replaced in the slot
    private fun Any?.invalidate(rememberManager: RememberTracker) {
        if (this is RememberObserver) {
            rememberManager.forget(this)
        } else if (this is RememberAbandoned) {
            this.release()
        }
    }

    companion object {
        /**
         * Each pair of counts matches what that kind reads: the first is the number of int
         * operands (d) and the second the number of object operands (e).
         */
        val UPDATE_NODE = ApplyOperation(1, 2, 0)
        val UPDATE_GROUP = ApplyOperation(1, 1, 1)
        val REMEMBER = ApplyOperation(1, 2, 2)
        val SKIP = ApplyOperation(1, 1, 3)
    }
}
