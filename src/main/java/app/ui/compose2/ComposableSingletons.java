package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Two shared content lambdas, built once when the class loads, each wrapped with its own fixed
 * key.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda firstContent;
    public static final ComposableLambda secondContent;

    static {
        ListIgnoreHandler listIgnoreHandler = ListIgnoreHandler.INSTANCE;
        firstContent = new ComposableLambda(598677715, listIgnoreHandler, false);
        EmptyContentLambda emptyContentLambda = EmptyContentLambda.instance;
        secondContent = new ComposableLambda(789655250, emptyContentLambda, false);
    }
}
