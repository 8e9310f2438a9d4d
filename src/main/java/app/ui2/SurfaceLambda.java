/*
 * Replays ToolSheets.TextActionButton with nineteen captured arguments and three flag ints when
 * Compose invokes it with a Composer. The constructor stores each parameter in the field at the
 * same position, and invoke forwards the fields in that same order. Adding or moving a parameter
 * therefore means changing the constructor, the field list and the call together.
 */
package app.ui2;

import app.density.DensityValue;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.presets.ui.ToolSheets;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import typeface.FontWeightHolder;
import v3.BorderStyle;
import x1.InnerPaddingValues;

public final class SurfaceLambda implements Function2 {
    public final String title;
    public final Modifier2 modifier;
    public final String subtitle;
    public final boolean validationError;
    public final DensityValue density;
    public final long color;
    public final o3.d_2 alignment;
    public final FontWeightHolder fontWeight;
    /**
     * Boxed Integer forwarded as is, so a null reaches TextActionButton unchanged.
     */
    public final Integer maxLines;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final BorderStyle border;
    public final long backgroundColor;
    public final long borderColor;
    public final InnerPaddingValues padding;
    public final boolean enabled;
    public final long animationMillis;
    public final Function0 onClick;
    /**
     * First flag word; invoke sets bit 0 on it before ComposeRuntime.updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flag word, passed through updateChangedFlags without setting bit 0.
     */
    public final int changedHigh;
    public final int defaultFlags;

    public SurfaceLambda(String str, Modifier2 modifier2, String str2, boolean z, DensityValue densityValue, long j, o3.d_2 alignment, FontWeightHolder fontWeightHolder, Integer num, boolean z2, boolean z3, boolean z4, BorderStyle borderStyle, long j2, long j3, InnerPaddingValues innerPaddingValues, boolean z5, long j4, Function0 function0, int i, int i2, int i3) {
        this.title = str;
        this.modifier = modifier2;
        this.subtitle = str2;
        this.validationError = z;
        this.density = densityValue;
        this.color = j;
        this.alignment = alignment;
        this.fontWeight = fontWeightHolder;
        this.maxLines = num;
        this.bold = z2;
        this.italic = z3;
        this.underline = z4;
        this.border = borderStyle;
        this.backgroundColor = j2;
        this.borderColor = j3;
        this.padding = innerPaddingValues;
        this.enabled = z5;
        this.animationMillis = j4;
        this.onClick = function0;
        this.changed = i;
        this.changedHigh = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();
        // Example: changed 0 and changedHigh 0 give updateChangedFlags(1) and
        // updateChangedFlags(0), and defaultFlags goes straight through as the final argument.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.changedHigh);
        ToolSheets.TextActionButton(this.title, this.modifier, this.subtitle, this.validationError, this.density, this.color, this.alignment, this.fontWeight, this.maxLines, this.bold, this.italic, this.underline, this.border, this.backgroundColor, this.borderColor, this.padding, this.enabled, this.animationMillis, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
