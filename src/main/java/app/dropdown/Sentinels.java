/*
 * Creates one shared composable lambda instance at class load, with its content taken from
 * NotSetLabelKt.getNotSetLabel().
 */
package app.dropdown;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Sentinels {
    public static final ComposableLambda sentinel = ComposableLambdaKt.composableLambdaInstance(-288115862, false, NotSetLabelKt.getNotSetLabel());
}
