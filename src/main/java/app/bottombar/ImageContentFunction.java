/*
 * Captures the arguments of ToolsUi.toolItem and replays the call as a Function2 taking a Composer
 * and an Integer, returning Unit.
 */
package app.bottombar;

import androidx.compose.runtime.Composer;

import app.editor.enhance.EnhanceOptions;
import app.render.DeferredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentFunction implements Function2 {
    public final i0.p_2 modifier;
    public final int width;
    public final int height;
    public final EnhanceOptions enhanceOptions;
    public final DeferredAction action;

    /**
     * The trailing changed int is not stored, so each run passes the flags from W.b_2.E(1).
     */
    public ImageContentFunction(i0.p_2 modifier, int width, int height, EnhanceOptions enhanceOptions, DeferredAction action, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.enhanceOptions = enhanceOptions;
        this.action = action;
    }

    /**
     * The second argument is cast to Integer and otherwise unused. A non-Integer throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = W.b_2.E(1);
        i0.p_2 modifier = this.modifier;
        DeferredAction action = this.action;
        ToolsUi.toolItem(modifier, this.width, this.height, this.enhanceOptions, action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
