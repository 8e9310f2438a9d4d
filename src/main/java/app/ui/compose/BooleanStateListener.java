/*
 * Forwards each boolean passed to B into the wrapped Compose MutableState, so readers of that
 * state see the latest value.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import b8.t0_2;

public final class BooleanStateListener implements t0_2 {
 public final MutableState state;

    public BooleanStateListener(MutableState state) {
        this.state=state;
       }

    @Override
    public void B(boolean newValue) {
        this.state.setValue(newValue);
    }

}
