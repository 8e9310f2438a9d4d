/*
 * Holds one composable lambda around PopupBackgroundContent.INSTANCE, built once when the class
 * loads.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(-1508524281, PopupBackgroundContent.INSTANCE, false);
}
