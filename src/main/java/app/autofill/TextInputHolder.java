package app.autofill;

import androidx.compose.runtime.MutableFloatState;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputHolder {

    public final boolean enabled;

    public final AtomicReference sessionRef;

    public final MutableFloatState scaleHolder;

    /**
     * The session reference starts null and the scale starts at 0. The AtomicReference lets the
     * session be swapped atomically.
     */
    public TextInputHolder(boolean enabled) {
        this.enabled = enabled;
        this.sessionRef = new AtomicReference<>(null);
        this.scaleHolder = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
    }

    /** The cursor's animation, under the name ScreenEventHandler kind 4 reads it: this holder, whose [alpha] it draws with. */
    public TextInputHolder getCursorAnimation() {
        return this;
    }

    /** The cursor's alpha now (the scale). */
    public float alpha() {
        return scaleHolder.getFloatValue();
    }
}
