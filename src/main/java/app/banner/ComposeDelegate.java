/*
 * Draws ToolSheets.ToolCard again from the arguments captured at construction, exposed as a
 * Function2 that takes a composer and a flags value. The incoming flags are read but do not affect
 * the call.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import paywall.PaywallLevel;

import app.beforeafter.ActionRunner;

import app.presets.ui.ToolSheets;

public final class ComposeDelegate implements Function2 {
    public final Modifier $modifier;
    public final int $index;
    public final int $useCamera;
    public final ThumbnailBoxState $style;
    public final PaywallLevel $data;
    public final ActionRunner $activationTriggers;
    public final int $isMyTool;

    public ComposeDelegate(Modifier modifier2, int index, int useCamera, ThumbnailBoxState style, PaywallLevel data, ActionRunner activationTriggers, int isMyTool) {
        this.$modifier = modifier2;
        this.$index = index;
        this.$useCamera = useCamera;
        this.$style = style;
        this.$data = data;
        this.$activationTriggers = activationTriggers;
        this.$isMyTool = isMyTool;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawFlags).intValue();
        // The changed mask comes from the stored $isMyTool value with its lowest bit forced on,
        // passed through updateChangedFlags. For example, 4 becomes 5 before the call.
        int changed = ComposeRuntime.updateChangedFlags(this.$isMyTool | 1);
        ToolSheets.ToolCard(this.$modifier, this.$index, this.$useCamera, this.$style, this.$data, this.$activationTriggers, composer, changed);
        return Unit.INSTANCE;
    }
}
