package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    /**
     * One shared lambda, created once, wrapping ComposableContentFunction.INSTANCE.
     */
    public static final ComposableLambda composable = new ComposableLambda(712969216, ComposableContentFunction.INSTANCE, false);
}
