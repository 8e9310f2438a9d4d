package app.ui.compose;

/** The second control event (kind 1), the one value ConstantFunction0 hands its callback. */
public final class ControlItemAlt {
    public static final ControlItemAlt instance = new ControlItemAlt();

    private ControlItemAlt() {
    }
}
