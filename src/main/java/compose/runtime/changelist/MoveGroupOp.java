/*
 * Moves a sibling group, found a given number of groups after the composer's current group, so
 * that it sits at the current group's position, carrying its slots, data anchors and anchors
 * along. Groups are records of five ints, with the size at offset 3 and the data anchor at offset
 * 4, and slots live in a gapped array. The steps run in order: locate the source, open gaps, copy
 * group records and slots, rewrite data anchors, relocate anchors, then fix parent anchors and
 * shift later data indexes.
 */
package compose.runtime.changelist;

import androidx.datastore.preferences.protobuf.l_2;

import dispatch.Composer;
import app.dispatch.ComposerKt;
import app.dispatch.IntervalTable;
import app.dispatch.SlotCallbacks;
import app.dispatch.SourceLocation;

import java.util.ArrayList;

import observers.RememberTracker;

public final class MoveGroupOp extends Operation {
    /**
     * One int operand, the count of groups to skip.
     */
    public static final MoveGroupOp INSTANCE = new MoveGroupOp(1, 0, 2);

    public MoveGroupOp(int intArgs, int objectArgs, int category) {
        super(intArgs, objectArgs, category);
    }

    @Override
    public final void execute(l_2 operands, SlotCallbacks slotCallbacks, Composer c, RememberTracker state, OpContext context) {
        int delta = operands.d(0);

        if (c.insertCount != 0) {
            ComposerKt.runtimeError("Cannot move a group while inserting");
        }
        if (delta < 0) {
            ComposerKt.runtimeError("Parameter offset is out of bounds");
        }
        // A count of zero means the group is already in place.
        if (delta == 0) return;

        int i = delta;
        int sourceAnchor = c.currentGroup;
        int destOfGroupSlotsIndex = c.parent;
        int slotsEnd = c.currentGroupEnd;

        // Each group record spans 5 ints; the one at offset 3 holds the group size.
        int sourceIndex = sourceAnchor;
        // Worked example: current group 10, with following siblings of sizes 3 and 2 and a count
        // of 2, gives source index 10 + 3 + 2 = 15. Passing currentGroupEnd raises an error.
        while (i > 0) {
            int address = c.groupAddress(sourceIndex);
            int[] groups = c.groups;
            int groupSize = groups[address * 5 + 3];
            sourceIndex += groupSize;
            if (sourceIndex > slotsEnd) {
                ComposerKt.runtimeError("Parameter offset is out of bounds");
            }
            i--;
        }

        int sourceAddress = c.groupAddress(sourceIndex);
        int[] sizeGroups = c.groups;
        int movedSize = sizeGroups[sourceAddress * 5 + 3];

        int[] currentGroups = c.groups;
        int currentAddress = c.groupAddress(c.currentGroup);
        int destDataIndex = c.dataIndex(currentAddress, currentGroups);

        int[] sourceGroups = c.groups;
        int sourceGroupAddress = c.groupAddress(sourceIndex);
        int sourceDataIndex = c.dataIndex(sourceGroupAddress, sourceGroups);

        int[] endGroups = c.groups;
        int endAddress = c.groupAddress(sourceIndex + movedSize);
        int endDataIndex = c.dataIndex(endAddress, endGroups);

        // The slot count spans from the source's data index to the data index of the group right
        // after its subtree.
        int slotsMoved = endDataIndex - sourceDataIndex;

        int current = c.currentGroup;
        int gapTarget = current - 1;

        if (gapTarget < 0) gapTarget = 0;
        // After these gaps open, the code below addresses the source at sourceIndex + movedSize,
        // past the movedSize groups of gap.
        c.moveSlotGap(slotsMoved, gapTarget);
        c.moveGroupGap(movedSize);

        int[] movedGroups = c.groups;
        int destAddress = c.groupAddress(sourceAnchor);
        int movedAddress = c.groupAddress(sourceIndex + movedSize);
        int count = movedSize * 5;
        kotlin.collections.u_2.e(destAddress * 5, movedAddress * 5, count + movedAddress * 5, movedGroups, movedGroups);

        if (slotsMoved > 0) {
            Object[] values = c.slots;
            int srcStart = sourceDataIndex + slotsMoved;
            int copyStart = c.slotAddress(srcStart);
            int copyEnd = c.slotAddress(endDataIndex + slotsMoved);
            System.arraycopy(values, copyStart, values, destDataIndex, copyEnd - copyStart);
        }

        // The moved groups' data indexes still point at the old slots. Example: source data 40, 6
        // moved slots and destination data 20 give a shift of 26, so data index 46 becomes 20.
        int dataShift = sourceDataIndex + slotsMoved - destDataIndex;
        int gapStart = c.slotGapStart;
        int gapLength = c.slotGapLength;
        int length = c.slots.length;
        int gapOwner = c.slotGapOwner;
        int movingGroupEnd = sourceAnchor + movedSize;
        int index = sourceAnchor;

        while (index < movingGroupEnd) {
            int address = c.groupAddress(index);
            int shifted = c.dataIndex(address, movedGroups) - dataShift;
            int gapOffset = gapOwner >= address ? gapStart : 0;
            int anchorValue = Composer.dataAnchor(Composer.dataAnchor(shifted, gapOffset, gapLength, length), c.slotGapStart, c.slotGapLength, c.slots.length);
            movedGroups[address * 5 + 4] = anchorValue;
            index++;
        }

        // s is the end of the source's range at its shifted position. Anchors in [sourceIndex +
        // movedSize, s) are taken out and re-added shifted by the delta to their new index.
        int s = sourceIndex + movedSize + movedSize;
        int tableSize = c.size();
        int insertLocationsIndex = IntervalTable.findSlotIndex(c.anchors, sourceIndex + movedSize, tableSize);
        ArrayList locations = new ArrayList();

        if (insertLocationsIndex >= 0) {
            while (insertLocationsIndex < c.anchors.size()) {
                SourceLocation location = (SourceLocation) c.anchors.get(insertLocationsIndex);
                int locationIndex = c.anchorIndex(location);
                // Removing at insertLocationsIndex brings the next anchor to the same index, so
                // the loop needs no increment.
                if (locationIndex < sourceIndex + movedSize || locationIndex >= s) break;
                locations.add(location);
                SourceLocation removed = (SourceLocation) c.anchors.remove(insertLocationsIndex);
            }
        }

        int locationsDelta = sourceAnchor - (sourceIndex + movedSize);
        int locationCount = locations.size();
        for (int j = 0; j < locationCount; j++) {
            SourceLocation anchorLocation = (SourceLocation) locations.get(j);
            int newIndex = c.anchorIndex(anchorLocation) + locationsDelta;
            // Anchors at or beyond the group gap are stored as negatives counted from the table
            // end: with size 100, index 90 becomes -10.
            if (newIndex >= c.groupGapStart) {
                anchorLocation.offset = -(tableSize - newIndex);
            } else {
                anchorLocation.offset = newIndex;
            }
            int insertAt = IntervalTable.findSlotIndex(c.anchors, newIndex, tableSize);
            c.anchors.add(insertAt, anchorLocation);
        }

        // Every anchor in the old range was relocated above, so finding any left to remove is an
        // error.
        if (c.removeAnchors(sourceIndex + movedSize, movedSize)) {
            ComposerKt.runtimeError("Unexpectedly removed anchors");
        }

        c.fixParentAnchors(destOfGroupSlotsIndex, c.currentGroupEnd, sourceAnchor);
        if (slotsMoved > 0) {
            c.shiftDataIndexes(sourceDataIndex + slotsMoved, slotsMoved, sourceIndex + movedSize - 1);
        }
    }
}
