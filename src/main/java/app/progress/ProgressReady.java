package app.progress;

/** The progress-ready event (kind 9), the one value ConstantFunction0 hands its callback. */
public final class ProgressReady {
    public static final ProgressReady instance = new ProgressReady();

    private ProgressReady() {
    }
}
