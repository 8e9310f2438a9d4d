/*
 * Stores the arguments for one of three composables and replays them when invoked with a Composer.
 * The first constructor always sets variant 0, which routes to
 * PresetComponents.ClickableCardWithDefaults. The second constructor takes its variant from its
 * last argument: 1 routes to ToolSheets.SearchBar and any other value to
 * ToolSheets.OutlinedSearchBar. Several Object fields are shared slots whose runtime type depends
 * on the variant, so each branch of invoke casts them back to the types its constructor stored.
 * Every branch sets bit 0 of changed before ComposeRuntime.updateChangedFlags and passes
 * defaultFlags unchanged.
 */
package app.ui2;

import app.boost.coroutine.GestureState;
import app.boost.coroutine.TransformState;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.gesture.DragState;
import app.presets.ui.PresetComponents;
import app.presets.ui.ToolSheets;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import o3.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import o3.VerticalAlignment;
import v3.BorderStyle;
import x1.InnerPaddingValues;

public final class DispatchLambda implements Function2 {
    /**
     * 0 when built by the card constructor; the second constructor copies its last argument here.
     */
    public final int variant;
    // The Object-typed fields hold different argument types depending on the variant.
    public final Object onClickOrState;
    public final Modifier2 modifier;
    public final boolean enabled;
    /**
     * Holds the v1.k interaction source in variant 0 and the arrangement object in the search bar
     * variants.
     */
    public final Object interactionOrArrangement;
    public final Object shapeOrAlignment;
    public final Object indicationOrFling;
    /**
     * Holds the s2.e0_2 colors in variant 0 and the TransformState in the search bar variants.
     */
    public final Object colorsOrOverscroll;
    public final InnerPaddingValues padding;
    /**
     * Typed as hn.g_2 so that it can hold either the i3.r_2 card content or the search bar
     * Function1; each branch casts it to what it expects.
     */
    public final hn.g_2 content;
    public final int changed;
    public final int defaultFlags;

    public DispatchLambda(Function0 onClick, Modifier2 modifier2, boolean z, v1.k interactionSource, BorderStyle borderStyle, GestureState gestureState, s2.e0_2 colors, InnerPaddingValues innerPaddingValues, i3.r_2 composableLambda, int i, int i2) {
        this.variant = 0;
        this.onClickOrState = onClick;
        this.modifier = modifier2;
        this.enabled = z;
        this.interactionOrArrangement = interactionSource;
        this.shapeOrAlignment = borderStyle;
        this.indicationOrFling = gestureState;
        this.colorsOrOverscroll = colors;
        this.padding = innerPaddingValues;
        this.content = composableLambda;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * The last argument becomes variant and must not be 0, because branch 0 would cast the z1.o_2
     * state to Function0 and fail. With 1, arrangement and alignment must be an x1.i_2 and a
     * VerticalAlignment; with any other value they must be an x1.g_2 and a HorizontalAlignment.
     * Wrong types are caught only by the casts, when invoke runs.
     */
    public DispatchLambda(Modifier2 modifier2, z1.o_2 state, InnerPaddingValues innerPaddingValues, Object arrangement, Object alignment, DragState dragState, boolean z, TransformState transformState, Function1 function1, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier2;
        this.onClickOrState = state;
        this.padding = innerPaddingValues;
        this.interactionOrArrangement = arrangement;
        this.shapeOrAlignment = alignment;
        this.indicationOrFling = dragState;
        this.enabled = z;
        this.colorsOrOverscroll = transformState;
        this.content = function1;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function0 onClick = (Function0) this.onClickOrState;
                v1.k interactionSource = (v1.k) this.interactionOrArrangement;
                BorderStyle borderStyle = (BorderStyle) this.shapeOrAlignment;
                GestureState gestureState = (GestureState) this.indicationOrFling;
                s2.e0_2 colors = (s2.e0_2) this.colorsOrOverscroll;
                i3.r_2 composableLambda = (i3.r_2) this.content;
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).intValue();
                // Example: a changed value of 0x10 becomes 0x11 before updateChangedFlags, while
                // defaultFlags skips this step and is forwarded as stored.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                PresetComponents.ClickableCardWithDefaults(onClick, this.modifier, this.enabled, interactionSource, borderStyle, gestureState, colors, this.padding, composableLambda, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                z1.o_2 state = (z1.o_2) this.onClickOrState;
                x1.i_2 arrangement = (x1.i_2) this.interactionOrArrangement;
                VerticalAlignment alignment = (VerticalAlignment) this.shapeOrAlignment;
                DragState dragState = (DragState) this.indicationOrFling;
                TransformState transformState = (TransformState) this.colorsOrOverscroll;
                Function1 function1 = (Function1) this.content;
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ToolSheets.SearchBar(this.modifier, state, this.padding, arrangement, alignment, dragState, this.enabled, transformState, function1, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                z1.o_2 state = (z1.o_2) this.onClickOrState;
                x1.g_2 arrangement = (x1.g_2) this.interactionOrArrangement;
                HorizontalAlignment alignment = (HorizontalAlignment) this.shapeOrAlignment;
                DragState dragState = (DragState) this.indicationOrFling;
                TransformState transformState = (TransformState) this.colorsOrOverscroll;
                Function1 function1 = (Function1) this.content;
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ToolSheets.OutlinedSearchBar(this.modifier, state, this.padding, arrangement, alignment, dragState, this.enabled, transformState, function1, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
