/*
 * Holds one shared composable lambda that wraps PopupBackgroundRenderer.BUTTON under a fixed key.
 */
package app.ui.media;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SecondaryPlaceholderHolder {

    public static final ComposableLambda secondaryLambda = new ComposableLambda(-28576648, PopupBackgroundRenderer.BUTTON, false);
}
