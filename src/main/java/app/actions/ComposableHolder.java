/*
 * Holds one shared composable lambda that wraps ComposableContentFunction and is created once with
 * a fixed key.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(712969216, false, ComposableContentFunction.INSTANCE);
}
