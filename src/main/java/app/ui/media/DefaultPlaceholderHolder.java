/*
 * Holds one shared composable lambda that wraps PopupBackgroundRenderer.BACKGROUND under a fixed
 * key.
 */
package app.ui.media;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultPlaceholderHolder {

    public static final ComposableLambda defaultLambda = new ComposableLambda(1286997161, PopupBackgroundRenderer.BACKGROUND, false);
}
