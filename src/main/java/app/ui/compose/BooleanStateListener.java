package app.ui.compose;

import app.dispatch.i1_2;

import b8.t0_2;

public final class BooleanStateListener implements t0_2 {
 public final i1_2 state;

    public BooleanStateListener(i1_2 state) {
        this.state=state;
       }

    /**
     * Each value is written as is, even when it equals the current one.
     */
    @Override
    public void B(boolean newValue) {
        this.state.setValue(newValue);
    }

}
