package app.autofill;

import app.dispatch.ValueHolder;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputHolder {

    public final boolean enabled;

    public final AtomicReference sessionRef;

    public final ValueHolder scaleHolder;

    /**
     * The session reference starts null and the scale starts at 0. The AtomicReference lets the
     * session be swapped atomically.
     */
    public TextInputHolder(boolean enabled) {
        this.enabled = enabled;
        this.sessionRef = new AtomicReference<>(null);
        this.scaleHolder = new ValueHolder(0.0F);
    }
}
