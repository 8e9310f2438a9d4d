package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeDefaults {
    /**
     * Built once when the class initialises and shared by every reader.
     */
    public static final ComposableLambda defaultStyle;

    static {
        PaddedTextContent paddedTextContent = PaddedTextContent.INSTANCE;
        defaultStyle = new ComposableLambda(509261370, paddedTextContent, false);
    }
}
