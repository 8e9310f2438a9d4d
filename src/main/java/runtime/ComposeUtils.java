package runtime;

/** The tree's second name for the Compose runtime helpers of {@link app.dispatch.ComposeRuntime}. */
public final class ComposeUtils extends app.dispatch.ComposeRuntime {
    private ComposeUtils() {
    }
}
