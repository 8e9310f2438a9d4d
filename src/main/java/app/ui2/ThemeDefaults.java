/*
 * Holds one shared composable lambda, created once at class load by wrapping
 * PaddedTextContent.INSTANCE under a fixed key with tracking turned off.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeDefaults {
    public static final ComposableLambda defaultStyle;

    static {
        PaddedTextContent paddedTextContent = PaddedTextContent.INSTANCE;
        defaultStyle = ComposableLambdaKt.composableLambdaInstance(509261370, false, paddedTextContent);
    }
}
