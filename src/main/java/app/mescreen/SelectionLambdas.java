/*
 * Two composable lambdas created once at class load, each wrapping a fixed block under its own
 * integer key.
 */
package app.mescreen;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SelectionLambdas {
    public static final ComposableLambda imageToolContent = new ComposableLambda(-860481215, NoOpListActionKt.getNoOpListAction(), false);
    public static final ComposableLambda videoToolContent = new ComposableLambda(454828928, EmptyContent.INSTANCE, false);
}
