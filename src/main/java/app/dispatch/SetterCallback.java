/*
 * Flow collector that writes each emitted value into a contextual state and returns Unit right
 * away, so collecting does not suspend here.
 */
package app.dispatch;

import app.continuation.Continuation2;
import app.media.MediaItem;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class SetterCallback implements FlowCollector {
    public final int kind;
    public final ContextualState target;

    public SetterCallback(ContextualState contextualState, int i) {
        this.kind = i;
        this.target = contextualState;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                this.target.setValue(value);
                return Unit.a;
            case 1:
                this.target.setValue(value);
                return Unit.a;
            case 2:
                this.target.setValue(value);
                return Unit.a;
            case 3:
                this.target.setValue(value);
                return Unit.a;
            default:
                // Kinds 0 to 3 store the value as it is; any other kind casts it to MediaItem
                // first, so a value of another type fails with ClassCastException.
                MediaItem item = (MediaItem) value;
                this.target.setValue(item);
                return Unit.a;
        }
    }
}
