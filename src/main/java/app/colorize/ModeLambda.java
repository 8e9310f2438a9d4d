/*
 * Composable restart lambda that re-calls one of three composables with only the stored modifier,
 * chosen by variant.
 */
package app.colorize;

import app.beforeafter.UpscaleScreenKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.encoding.ArgEncoder;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeLambda implements Function2 {

    public final int variant;
    public final Modifier modifier;

    /**
     * The variant comes from the third argument; the second is not kept.
     */
    public ModeLambda(Modifier modifier, int label, int value) {
        this.variant = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.variant;
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Case 0 and the default pass flag word 7, while case 1 passes 1. The incoming changed
        // value is only unboxed, and a non-Integer value throws ClassCastException.
        switch (i) {
            case 0:
                ArgEncoder.Content(this.modifier, $composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                UpscaleScreenKt.LogoIcon(this.modifier, $composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                UpscaleScreenKt.EnhanceTitleSection(this.modifier, $composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
