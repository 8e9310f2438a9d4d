package app.coroutines;

/** The idle event (kind 4), the one value ConstantFunction0 hands its callback. */
public final class CoroutineIdle {
    public static final CoroutineIdle instance = new CoroutineIdle();

    private CoroutineIdle() {
    }
}
