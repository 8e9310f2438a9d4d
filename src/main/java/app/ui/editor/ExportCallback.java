/*
 * A two-argument composable callback. Kind 0 draws MessagingUtils.ProgressCanvas and kind 1 draws
 * UiHelpers.GradientOverlay, both with the stored value, size and modifier.
 */
package app.ui.editor;

import app.dispatch.l_2;
import androidx.compose.runtime.Composer;

import app.messaging.MessagingUtils;
import app.beforeafter.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ExportCallback implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float value;
    public final long size;

    /**
     * The overload is picked by parameter order: float first sets kind 0, Modifier first sets kind
     * 1; the trailing int is not stored.
     */
    public ExportCallback(float value, Modifier modifier, long size, int i) {
        this.kind = 0;
        this.value = value;
        this.modifier = modifier;
        this.size = size;
    }

    public ExportCallback(Modifier modifier, float value, long size, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = value;
        this.size = size;
    }

    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                MessagingUtils.ProgressCanvas(this.value, l_2.M(1), this.size, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                // GradientOverlay receives l_2.M(49) where ProgressCanvas receives l_2.M(1); p1 is
                // read and discarded in both branches.
                UiHelpers.GradientOverlay(this.value, l_2.M(49), this.size, composer2, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
