/*
 * Advances the composer to the group at an anchor and writes into the IntHolder operand the number
 * of nodes counted from the nearest enclosing node group up to that position. Nodes before the
 * current group are counted first. Then sibling groups are skipped or entered until the target is
 * reached. A check fails if the target is not ahead or is not landed on exactly.
 */
package compose.runtime.changelist

import androidx.datastore.preferences.protobuf.l_2
import app.dispatch.Composer
import app.dispatch.RuntimeErrors
import app.dispatch.SlotCallbacks
import app.dispatch.SourceLocation
import app.slots.SlotNavigation
import app.tracking.IntHolder
import app.tracking.RememberTracker

internal object RemoveNodes : Operation(groupCount = 2) {
    override fun execute(
        operands: l_2,
        slots: SlotCallbacks,
        composer: Composer,
        rememberManager: RememberTracker,
        opContext: ExecutionContext
    ) {
        val count = operands.e(0) as IntHolder
        val anchor = operands.e(1) as SourceLocation
        val position = composer.anchorIndex(anchor)
        // The anchor must lie strictly after the current group, because this walk only moves
        // forward.
        if (composer.currentGroup >= position) {
            RuntimeErrors.fail("Check failed")
        }
        SlotNavigation.moveToGroupPosition(composer, slots, position)

        var removed = 0
        run {
            // Walk up to the nearest enclosing node group
            var firstGroup = composer.parent
            while (firstGroup >= 0 && !composer.isNode(firstGroup)) {
                firstGroup = composer.parentOf(firstGroup, composer.groups)
            }
            var current = firstGroup + 1

            // Count the nodes that come before the current group
            while (current < composer.currentGroup) {
                // Groups that contain the current group are entered one step at a time; a node
                // among them restarts the count, because counting starts again from inside that
                // node.
                if (composer.isInGroup(composer.currentGroup, current)) {
                    if (composer.isNode(current))
                        removed = 0

                    current += 1
                    continue
                }

                if (composer.isNode(current))
                    removed++
                else removed += composer.groups[composer.groupAddress(current) * 5 + 1] and 0x3ffffff

                val nextCurrent = current + composer.groupSize(current)
                current = nextCurrent
            }
        }

        while (composer.currentGroup < position) {
            if (composer.isInGroup(position, composer.currentGroup)) {
                // Step into the group that contains the target position
                if (
                    composer.currentGroup < composer.currentGroupEnd &&
                    (composer.groups[composer.groupAddress(composer.currentGroup) * 5 + 1] and 0x40000000) != 0
                ) {
                    slots.onItemSelected(composer.node(composer.currentGroup))
                    removed = 0
                }
                composer.startGroup()
            } else {
                // skipGroup's returned count is added for each sibling group passed over before
                // the target.
                removed += composer.skipGroup()
            }
        }
        if (composer.currentGroup != position) {
            RuntimeErrors.fail("Check failed")
        }

        count.value = removed
    }
}
