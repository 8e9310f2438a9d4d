package app.ui.compose;

/** The first control event (kind 0), the one value ConstantFunction0 hands its callback. */
public final class ControlItem {
    public static final ControlItem instance = new ControlItem();

    private ControlItem() {
    }
}
