/*
 * Holds one Compose MutableState that starts as null and is replaced outright by update.
 */
package app.state3;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.MutableState;

public final class MutableStateHolder {

    public final MutableState state;

    public MutableStateHolder() {
        this.state = ComposeRuntime.mutableStateOf(null);
    }

    public final void update(Object value) {
        this.state.setValue(value);
    }
}
