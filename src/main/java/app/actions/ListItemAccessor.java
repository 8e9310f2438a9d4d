/*
 * Wraps a list as a one-argument Kotlin function that takes a numeric index and looks that
 * position up in the list, returning null to the caller rather than the element. Every kind value
 * takes the same path: cast the argument to Number, convert it to int, then call List.get.
 */
package app.actions;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor extends Lambda implements Function1 {
    /**
     * Only picks a switch branch in invoke; every branch, default included, does the same work, so
     * any int is accepted.
     */
    public final int kind;

    public final List items;

    public ListItemAccessor(int i2, List list) {
        // Passes arity 1 to the Kotlin Lambda base, matching the single argument that invoke
        // takes.
        super(1);
        this.kind = i2;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Number argument fails here with ClassCastException; a Double is narrowed
                // by intValue, so 2.9 becomes index 2.
                int iIntValue = ((Number) obj).intValue();
                // The element is fetched and dropped; under the List contract an index outside 0
                // to size minus 1, such as 3 on a three-element list, throws
                // IndexOutOfBoundsException.
                this.items.get(iIntValue);
                break;
            case 1:
                int iIntValue2 = ((Number) obj).intValue();
                this.items.get(iIntValue2);
                break;
            case 2:
                int iIntValue3 = ((Number) obj).intValue();
                this.items.get(iIntValue3);
                break;
            case 3:
                int iIntValue4 = ((Number) obj).intValue();
                this.items.get(iIntValue4);
                break;
            case 4:
                int iIntValue5 = ((Number) obj).intValue();
                this.items.get(iIntValue5);
                break;
            case 5:
                int iIntValue6 = ((Number) obj).intValue();
                this.items.get(iIntValue6);
                break;
            case 6:
                int iIntValue7 = ((Number) obj).intValue();
                this.items.get(iIntValue7);
                break;
            case 7:
                int iIntValue8 = ((Number) obj).intValue();
                this.items.get(iIntValue8);
                break;
            case 8:
                int iIntValue9 = ((Number) obj).intValue();
                this.items.get(iIntValue9);
                break;
            case 9:
                int iIntValue10 = ((Number) obj).intValue();
                this.items.get(iIntValue10);
                break;
            case 10:
                int iIntValue11 = ((Number) obj).intValue();
                this.items.get(iIntValue11);
                break;
            case 11:
                int iIntValue12 = ((Number) obj).intValue();
                this.items.get(iIntValue12);
                break;
            case 12:
                int iIntValue13 = ((Number) obj).intValue();
                this.items.get(iIntValue13);
                break;
            case 13:
                int iIntValue14 = ((Number) obj).intValue();
                this.items.get(iIntValue14);
                break;
            default:
                int iIntValue15 = ((Number) obj).intValue();
                this.items.get(iIntValue15);
                break;
        }
        // Null comes back for every kind, so the caller never receives the element.
        return null;
    }
}
