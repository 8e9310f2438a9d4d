package app.generation;

/** The generation-idle event (kinds 7 and 8), the one value ConstantFunction0 hands its callback. */
public final class GenerationIdle {
    public static final GenerationIdle instance = new GenerationIdle();

    private GenerationIdle() {
    }
}
