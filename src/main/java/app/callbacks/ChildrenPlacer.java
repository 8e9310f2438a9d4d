/*
 * Places two lists of children into the layout scope passed to invoke. It sets the scope's placing
 * flag, then places every element of before and every element of after, in index order and with
 * the shared reverse flag. It then clears the flag and reads the held state value. The kind field
 * decides how list elements are cast, so every element of both lists must be of the type that kind
 * expects, or the cast throws.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch.MutableState;
import app.dispatch.ValueHolder;
import app.mescreen.pager.PlacementItem;
import app.measure.ObserveTransformationEventsCoroutine;

public final class ChildrenPlacer implements Function1 {
    /**
     * A value of 0 casts list elements to BooleanStateBox; any other value casts them to
     * PlacementItem.
     */
    public final int kind;
    public final MutableState scope;
    public final ArrayList before;
    public final List after;
    public final boolean reverse;

    public ChildrenPlacer(final MutableState scope, final ArrayList before, final List after, final boolean reverse, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.before = before;
        this.after = after;
        this.reverse = reverse;
    }

    /**
     * Each list's size is read once before its loop, and placing is set back to false only if
     * every place call returns normally.
     */
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final boolean reverse = this.reverse;
        final List after = this.after;
        final ArrayList before = this.before;
        final ValueHolder scope = this.scope;
        final ObserveTransformationEventsCoroutine observeTransformationEventsCoroutine = (ObserveTransformationEventsCoroutine)o;
        switch (kind) {
            case 0: {
                observeTransformationEventsCoroutine.placing = true;
                for (int size = before.size(), i = 0; i < size; ++i) {
                    ((BooleanStateBox)before.get(i)).place(observeTransformationEventsCoroutine, reverse);
                }
                for (int size2 = ((Collection)after).size(), j = 0; j < size2; ++j) {
                    ((BooleanStateBox)after.get(j)).place(observeTransformationEventsCoroutine, reverse);
                }
                final Unit unit = Unit.INSTANCE;
                observeTransformationEventsCoroutine.placing = false;
                // The state value is read after placing has been cleared, and the result is
                // discarded.
                scope.getValue();
                return Unit.INSTANCE;
            }
            default: {
                observeTransformationEventsCoroutine.placing = true;
                for (int size3 = before.size(), k = 0; k < size3; ++k) {
                    ((PlacementItem)before.get(k)).place(observeTransformationEventsCoroutine, reverse);
                }
                for (int size4 = ((Collection)after).size(), l = 0; l < size4; ++l) {
                    ((PlacementItem)after.get(l)).place(observeTransformationEventsCoroutine, reverse);
                }
                final Unit unit2 = Unit.INSTANCE;
                observeTransformationEventsCoroutine.placing = false;
                scope.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
