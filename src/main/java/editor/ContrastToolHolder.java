/*
 * Builds the contrast title lambda once at class load under a fixed key, shared by every caller.
 */
package editor;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ContrastToolHolder {
    public static final ComposableLambda contrastComposable;

    static {
        contrastComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-669374808, false, ContrastToolContent.INSTANCE);
    }
}
