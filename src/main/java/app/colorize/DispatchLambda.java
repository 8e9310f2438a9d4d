/*
 * Composable restart lambda that re-calls one of six composables, chosen by variant, with a stored
 * modifier and a stored int. Cases 1, 3 and 4 fold the int into the flags as changed | 1. Cases 0,
 * 2 and the default pass the int as its own argument, next to a fixed flag word of 1.
 */
package app.colorize;

import app.beforeafter.UpscaleScreenKt;
import app.compose.ui.SectionKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.flow2.FlowContentKt;
import app.layout.BoxLayoutKt;
import androidx.compose.ui.Modifier;
import app.ui.helpers2.CommonUtils;
import app.ui.util2.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    public final Modifier modifier;
    public final int changed;
    public final int variant;

    /**
     * Always selects variant 5, which falls to the default branch and calls SelectedCountText.
     * Only the modifier and value are kept.
     */
    public DispatchLambda(Modifier modifier, int value, int flags) {
        this.variant = 5;
        this.modifier = modifier;
        this.changed = value;
    }

    /**
     * The byte parameter only tells this overload apart from the next one. Value becomes the
     * stored int and label the variant.
     */
    public DispatchLambda(Modifier modifier, int value, int label, byte marker) {
        this.variant = label;
        this.modifier = modifier;
        this.changed = value;
    }

    /**
     * Here the third argument, not the second, becomes the stored int, and the fourth becomes the
     * variant.
     */
    public DispatchLambda(Modifier modifier, int flags, int value, int label) {
        this.variant = label;
        this.modifier = modifier;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.variant;
        Composer $composer = (Composer) composer;
        Integer $i = (Integer) changed;
        switch (i) {
            case 0:
                $i.intValue();
                // Example with a stored 6: this case passes 6 as its own argument and 1 as flags.
                // Case 3 instead passes 6 | 1 = 7 into updateChangedFlags.
                MiscUtils.Divider(ComposeRuntime.updateChangedFlags(1), this.changed, $composer, this.modifier);
                return Unit.INSTANCE;
            case 1:
                $i.intValue();
                CommonUtils.LottieLoadingIndicator(this.modifier, $composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                $i.intValue();
                FlowContentKt.FlowContent(ComposeRuntime.updateChangedFlags(1), this.changed, $composer, this.modifier);
                return Unit.INSTANCE;
            case 3:
                $i.intValue();
                SectionKt.Section(this.modifier, $composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                $i.intValue();
                BoxLayoutKt.BoxLayout(this.modifier, $composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                $i.intValue();
                UpscaleScreenKt.SelectedCountText(this.changed, ComposeRuntime.updateChangedFlags(1), $composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
