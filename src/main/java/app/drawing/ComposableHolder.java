package app.drawing;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    /**
     * Created once at class load and shared. It wraps the stateless SharpenToolContent singleton.
     */
    public static final ComposableLambda sharpenLambda = new ComposableLambda(412393588, SharpenToolContent.INSTANCE, false);
}
