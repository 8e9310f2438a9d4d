/*
 * Draws the tool carousel again from a modifier, its config and four Function1 callbacks kept in
 * fields, when invoked with a composer and flags. The incoming flags play no part in the call.
 */
package app.banner;

import app.beforeafter.ToolUiComponents;

import content.CarouselConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import ui.Modifier2;

public final class RenderLambda implements Function2 {
    public final int mode;
    public final Modifier2 modifier;
    public final CarouselConfig config;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function1 onClick;

    public RenderLambda(Modifier2 modifier, CarouselConfig config, Function1 onSelect, Function1 onChange, Function1 onDismiss, Function1 onClick, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.config = config;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
    }

    // Every mode renders the same carousel.
    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer2 composer = (Composer2) rawComposer;
        ((Number) rawFlags).intValue();
        // The changed mask passed to Carousel is always derived from the fixed value 196679,
        // whatever the caller's flags are.
        int changed = ComposeRuntime.updateChangedFlags(196679);
        ToolUiComponents.Carousel(this.modifier, this.config, this.onSelect, this.onChange, this.onDismiss, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
