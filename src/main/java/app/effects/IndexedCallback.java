/*
 * Dispatches a single key argument to one of several behaviours picked by the kind fixed at
 * construction, with target and source cast differently in each branch. For kind 1 the key wraps a
 * key event; for every other kind it is a list index.
 */
package app.effects;

import app.dispatch.i1_2;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.compose.ui.IndexedAction;

import repository.PresetRepository;

import app.keyinput.b_2;

import transforms.ItemTransform;

public final class IndexedCallback implements Function1 {

    // fields
    public final int kind;
    public final Object target;
    public final Object source;

    public IndexedCallback(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object key) {
        switch (kind) {
            case 0 -> {
                int index = ((Number) key).intValue();
                // Passes both the index and the element at that index; an index outside the list
                // throws from get.
                return ((IndexedAction) target).invoke(index, ((ArrayList) source).get(index));
            }
            case 1 -> {
                KeyEvent keyEvent = ((b_2) key).a;
                i1_2 state = (i1_2) source;
                // When the repository reports inactive, the shared state is set to false;
                // otherwise it is left as it is.
                if (!((PresetRepository) target).isActive()) {
                    state.setValue(Boolean.FALSE);
                }
                // the key event is never consumed
                return Boolean.FALSE;
            }
            case 2 -> {
                int index = ((Number) key).intValue();
                return ((ItemTransform) target).invoke(((List) source).get(index));
            }
            default -> {
                int index = ((Number) key).intValue();
                return ((ItemTransform) target).invoke(((List) source).get(index));
            }
        }
    }
}
