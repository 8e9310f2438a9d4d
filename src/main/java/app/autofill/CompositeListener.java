/*
 * A Listener that passes each event to every listener in its array, in array order. With an empty
 * array, apply does nothing.
 */
package app.autofill;

import app.flow.Event;
import app.flow.Listener;

public final class CompositeListener implements Listener {

    public final Listener[] listeners;

    public CompositeListener(Listener[] listenerArr) {
        this.listeners = listenerArr;
    }

    @Override
    public final void apply(Event event) {
        for (Listener listener : this.listeners) {
            listener.apply(event);
        }
    }
}
