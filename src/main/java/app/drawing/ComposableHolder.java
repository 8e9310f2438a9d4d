package app.drawing;

import lambdas.ComposableLambda;

public abstract class ComposableHolder {
    /**
     * Created once at class load and shared. It wraps the stateless SharpenToolContent singleton.
     */
    public static final ComposableLambda sharpenLambda = new ComposableLambda(412393588, SharpenToolContent.INSTANCE, false);
}
