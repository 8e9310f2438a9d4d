package app.compose.runtime;

/** The tree's third name for the Compose runtime helpers of {@link app.dispatch.ComposeRuntime}. */
public final class ComposeUtils extends app.dispatch.ComposeRuntime {
    private ComposeUtils() {
    }
}
