package app.generation;

/** The generation-started event (kind 5), the one value ConstantFunction0 hands its callback. */
public final class GenerationStarted {
    public static final GenerationStarted instance = new GenerationStarted();

    private GenerationStarted() {
    }
}
