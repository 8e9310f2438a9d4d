package app.preload;

/** The presets screen's back event (kind 24), the one value ConstantFunction0 hands its callback. */
public final class PreloadDone {
    public static final PreloadDone instance = new PreloadDone();

    private PreloadDone() {
    }
}
