package app.home2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class HomeComposables {
    /**
     * The fixed key identifies this lambda across recompositions and must not change.
     */
    public static final ComposableLambda tooltipContent = new ComposableLambda(-77974218, MeFeatureTooltip.INSTANCE, false);
}
