/*
 * Restart lambda for an overlay composable. It keeps every argument of the original call, and when
 * the composer invokes it with a composer and an int, it replays them into ArgEncoder.encode: the
 * same modifier, model, colours, resources and click callback.
 */
package app.preview;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.encoder.ArgEncoder;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.model.OverlayModel;

public final class SaveOverlayContent implements Function2 {
    public final Modifier2 modifier;
    public final OverlayModel model;
    public final long color;
    public final int textRes;
    public final Function0 onClick;
    public final int iconRes;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Change mask from the original call. invoke ORs in the lowest bit and passes the result
     * through ComposeRuntime.updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;

    public SaveOverlayContent(
            final Modifier2 modifier,
            final OverlayModel model,
            final long color,
            final int textRes,
            final Function0 onClick,
            final int iconRes,
            final long backgroundColor,
            final long contentColor,
            final int changed
    ) {
        this.modifier = modifier;
        this.model = model;
        this.color = color;
        this.textRes = textRes;
        // onClick is handed on as is, so the replayed call uses the same callback instance as the
        // first one.
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(
            final Object o,
            final Object o1) {
        // Only the first argument, the composer, is read; the second is ignored.
        final Composer2 composer2 = (Composer2) o;
        final int invoke = ComposeRuntime.updateChangedFlags(this.changed | 1);
        ArgEncoder.encode(
                this.modifier,
                this.model,
                this.color,
                this.textRes,
                this.onClick,
                this.iconRes,
                this.backgroundColor,
                this.contentColor,
                composer2,
                invoke);
        return Unit.INSTANCE;
    }
}
