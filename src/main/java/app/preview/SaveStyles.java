/*
 * Holds two ComposableLambda constants created once at class load. confettiStyle wraps
 * SpacerItemLambda.secondSpacer and badgeStyle wraps firstSpacer, each built by i3.r_2 with its
 * own integer constant and false.
 */
package app.preview;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SaveStyles {

    public static final ComposableLambda badgeStyle;
    public static final ComposableLambda confettiStyle;

    static {
        SpacerItemLambda composableLambda = SpacerItemLambda.secondSpacer;
        confettiStyle = new i3.r_2(-413985824, composableLambda, false);
        SpacerItemLambda spacerItemLambda = SpacerItemLambda.firstSpacer;
        badgeStyle = new i3.r_2(-1613593065, spacerItemLambda, false);
    }
}
