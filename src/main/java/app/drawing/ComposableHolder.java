/*
 * Holds one shared composable lambda, created at class load, that renders the sharpen title
 * through SharpenToolContent.
 */
package app.drawing;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda sharpenLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(412393588, false, SharpenToolContent.INSTANCE);
}
