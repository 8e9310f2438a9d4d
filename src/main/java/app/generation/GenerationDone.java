package app.generation;

/** The generation-done event (kind 6), the one value ConstantFunction0 hands its callback. */
public final class GenerationDone {
    public static final GenerationDone instance = new GenerationDone();

    private GenerationDone() {
    }
}
