package app.state3;

import app.dispatch.ComposeRuntime;
import app.dispatch.ParcelableMutableState;

public final class MutableStateHolder {

    public final ParcelableMutableState state;

    public MutableStateHolder() {
        // State starts as null until update replaces it.
        this.state = ComposeRuntime.mutableStateOf(null);
    }

    public final void update(Object value) {
        this.state.setValue(value);
    }
}
