package runtime;

/** The tree's second name for the Compose runtime helpers of {@link app.dispatch.ComposeRuntime}. */
public final class ComposeUtils extends app.dispatch.ComposeRuntime {
    private ComposeUtils() {
    }

    /** The boxed value of [value] (kotlin's coroutine boxing helper, as the tree calls it here). */
    public static Boolean boxBoolean(boolean value) {
        return kotlin.coroutines.jvm.internal.Boxing.boxBoolean(value);
    }
}
