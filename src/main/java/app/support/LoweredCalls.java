package app.support;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Calls of the tree's lowered composable lambdas with the composer in hand, made from Java: a composable lambda
 * holder (the runtime's ComposableLambda) is every FunctionN at once, which Kotlin's function-type casts reject
 * for any arity but its first.
 */
public final class LoweredCalls {
    private LoweredCalls() {
    }

    /** Runs a one-argument composable lambda ([content] with [argument]) in [composer]. */
    public static Object invoke3(Object content, Object argument, Composer composer, int changed) {
        return ((Function3) content).invoke(argument, composer, changed);
    }

    /** Runs a two-argument composable lambda ([content] with [first] and [second]) in [composer]. */
    public static Object invoke4(Object content, Object first, Object second, Composer composer, int changed) {
        return ((Function4) content).invoke(first, second, composer, changed);
    }
}
