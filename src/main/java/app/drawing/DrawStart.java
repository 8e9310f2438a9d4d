package app.drawing;

/** The drawing's start event (kind 16), the one value ConstantFunction0 hands its callback. */
public final class DrawStart {
    public static final DrawStart instance = new DrawStart();

    private DrawStart() {
    }
}
