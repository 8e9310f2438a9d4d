/*
 * Turns each emitted collection into an event object and hands it to onSelected, with kind
 * choosing the event type. Kind 0 and any kind other than 1 take a Set, ignore it when empty, and
 * otherwise pass its elements as a list in VisiblePresetsChanged or Editing. Kind 1 takes a List
 * and forwards it as OnVisiblePresetThemesChanged even when empty. emit never suspends and returns
 * Unit.
 */
package app.preload;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import app.compose.route.OnVisiblePresetThemesChanged;
import app.editing.Editing;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Wraps each collected value in a selection event and passes it to the given callback.
 */
public final class SelectionCallback implements FlowCollector {
    public final Function1 onSelected;
    public final int kind;

    public SelectionCallback(int kind, Function1 onSelected) {
        this.kind = kind;
        this.onSelected = onSelected;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        switch (kind) {
            case 0:
                Set classOrNull = (Set) value;
                if (!((Collection) classOrNull).isEmpty()) {
                    {
                        // The list follows the set's iteration order, so ordering depends on the
                        // Set implementation the flow emits.
                        VisiblePresetsChanged selection = new VisiblePresetsChanged(CollectionsKt.toList((Iterable) classOrNull));
                        this.onSelected.invoke(selection);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                List classOrNull2 = (List) value;
                OnVisiblePresetThemesChanged selection = new OnVisiblePresetThemesChanged(classOrNull2);
                this.onSelected.invoke(selection);
                return Unit.INSTANCE;
            default:
                Set ids = (Set) value;
                if (!((Collection) ids).isEmpty()) {
                    Editing event = new Editing(CollectionsKt.toList((Iterable) ids));
                    onSelected.invoke(event);
                }
                return Unit.INSTANCE;
        }
    }
}
