/*
 * Holds one shared composable lambda, created once at class load, that renders MeFeatureTooltip
 * under a fixed key.
 */
package app.home2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeComposables {
    public static final ComposableLambda tooltipContent = ComposableLambdaKt.composableLambdaInstance(-77974218, false, MeFeatureTooltip.INSTANCE);
}
