/*
 * Replays PresetComponents.ClickableCard with eleven captured arguments and three flag ints when
 * Compose invokes it with a Composer. Fields are forwarded in the order the constructor received
 * them, whatever their names, so the constructor's parameter list is the guide to each field's
 * role.
 */
package app.ui2;

import app.boost.coroutine.GestureState;
import app.compose.ui.ButtonShape;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.presets.ui.PresetComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import v3.BorderStyle;
import x1.InnerPaddingValues;

public final class RenderLambda implements Function2 {
    public final Function0 alignment;
    public final GestureState animation;
    /**
     * Holds the second flag word, which goes through updateChangedFlags without setting bit 0.
     */
    public final int autoAdvanceSeconds;
    public final s2.e0_2 changed;
    public final i3.r_2 changedFlags;
    public final long context;
    /**
     * Forwarded unchanged as the last argument of ClickableCard.
     */
    public final int defaultFlags;
    /**
     * Holds the first flag word (the constructor's i), which invoke ORs with 1.
     */
    public final int enabled;
    public final v1.k height;
    public final BorderStyle interactionSource;
    public final Modifier2 onClick;
    public final ButtonShape param;
    public final boolean shape;
    public final InnerPaddingValues state;

    public RenderLambda(Function0 function0, Modifier2 modifier2, long j, boolean z, v1.k interactionSource, ButtonShape buttonShape, BorderStyle borderStyle, GestureState gestureState, s2.e0_2 buttonColors, InnerPaddingValues innerPaddingValues, i3.r_2 composableLambda, int i, int i2, int i3) {
        this.alignment = function0;
        this.onClick = modifier2;
        this.context = j;
        this.shape = z;
        this.height = interactionSource;
        this.param = buttonShape;
        this.interactionSource = borderStyle;
        this.animation = gestureState;
        this.changed = buttonColors;
        this.state = innerPaddingValues;
        this.changedFlags = composableLambda;
        this.enabled = i;
        this.autoAdvanceSeconds = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set: enabled 8 becomes 9, while autoAdvanceSeconds 8
        // stays 8 before updateChangedFlags.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.enabled | 1);
        int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.autoAdvanceSeconds);
        PresetComponents.ClickableCard(this.alignment, this.onClick, this.context, this.shape, this.height, this.param, this.interactionSource, this.animation, this.changed, this.state, this.changedFlags, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
