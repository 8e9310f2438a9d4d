/*
 * Builds two shared ComposableLambda instances once, during static initialisation: firstContent
 * wraps ListIgnoreHandler.INSTANCE and secondContent wraps EmptyContentLambda.instance, each under
 * its own fixed integer key and with false as the boolean argument.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda firstContent;
    public static final ComposableLambda secondContent;

    static {
        ListIgnoreHandler listIgnoreHandler = ListIgnoreHandler.INSTANCE;
        firstContent = ComposableLambdaKt.composableLambdaInstance(598677715, false, listIgnoreHandler);
        EmptyContentLambda emptyContentLambda = EmptyContentLambda.instance;
        secondContent = ComposableLambdaKt.composableLambdaInstance(789655250, false, emptyContentLambda);
    }
}
