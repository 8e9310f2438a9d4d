/*
 * Supplies one field of the SelectionState held in owner.d on demand: index 1 yields layoutState,
 * and 0 or any other index yields coordinates, read fresh on each invoke().
 */
package text.selection;

import kotlin.jvm.functions.Function0;

import text.selection.i_2;

public final class OffsetProvider implements Function0 {

    public final int index;
    public final i_2 owner;

    public OffsetProvider(i_2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return owner.d.coordinates;
            case 1:
                return owner.d.layoutState;
            default:
                return owner.d.coordinates;
        }
    }
}
