/*
 * Moves the slot position to group position 0 through SlotNavigation and then ends the composer's
 * current group; no operands are read.
 */
package compose.runtime.changelist

import androidx.datastore.preferences.protobuf.l_2
import app.dispatch.Composer
import app.dispatch.SlotCallbacks
import app.slots.SlotNavigation
import app.tracking.RememberTracker

internal object EndCurrentGroup : Operation() {
    override fun execute(
        operands: l_2,
        slots: SlotCallbacks,
        composer: Composer,
        rememberManager: RememberTracker,
        opContext: ExecutionContext
    ) {
        SlotNavigation.moveToGroupPosition(composer, slots, 0)
        composer.endGroup()
    }
}
