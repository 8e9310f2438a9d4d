/*
 * Holds one shared composable lambda wrapping FadeVisibilityLambda.INSTANCE, created once when the
 * class loads.
 */
package app.coroutines;

public abstract class Defaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultSpring = 
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1376810969, false, FadeVisibilityLambda.INSTANCE);
}
