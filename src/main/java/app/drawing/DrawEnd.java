package app.drawing;

/** The drawing's end event (kind 17), the one value ConstantFunction0 hands its callback. */
public final class DrawEnd {
    public static final DrawEnd instance = new DrawEnd();

    private DrawEnd() {
    }
}
