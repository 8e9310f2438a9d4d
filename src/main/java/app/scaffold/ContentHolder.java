/*
 * Holds one shared ComposableLambda wrapping the EmptyContentLambda singleton, created at class
 * load.
 */
package app.scaffold;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ContentHolder {
    public static final ComposableLambda content = new ComposableLambda(1086868641, EmptyContentLambda.INSTANCE, false);
}
