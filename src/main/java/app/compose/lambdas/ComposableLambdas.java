package app.compose.lambdas;

/** The tree's name for the Compose runtime helpers of {@link app.dispatch.ComposeRuntime} (its rememberLambda). */
public final class ComposableLambdas extends app.dispatch.ComposeRuntime {
    private ComposableLambdas() {
    }
}
