/*
 * Replays UiHelpersKt.renderItems with a captured list, modifier, long offset, PaddingSpec and
 * x1.i_2 when Compose invokes it. The switch on variant has two arms, but both call renderItems
 * with the same arguments and the constant flag word 1794433. As a result, the stored variant does
 * not change what is rendered.
 */
package app.ui2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.photo.ui.UiHelpersKt;
import app.review.ReviewComposables;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import x1.PaddingSpec;

public final class ListLambda implements Function2 {
    public final int variant;
    public final List items;
    public final x1.i_2 listState;
    /**
     * Holds the PaddingSpec constructor argument, which is passed fourth to renderItems, after
     * offset.
     */
    public final PaddingSpec modifier;
    public final long offset;
    /**
     * Holds the Modifier2 constructor argument, which is passed second to renderItems.
     */
    public final Modifier2 state;

    /**
     * The Modifier2 goes into state and the PaddingSpec into modifier; invoke passes them in
     * constructor order: items, state, offset, modifier, listState.
     */
    public ListLambda(List list, Modifier2 modifier2, long j, PaddingSpec paddingSpec, x1.i_2 listState, int i, int i2) {
        this.variant = i2;
        i3.r_2 composableLambda = ReviewComposables.lambda;
        this.items = list;
        this.state = modifier2;
        this.offset = j;
        this.modifier = paddingSpec;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                i3.r_2 composableLambda = ReviewComposables.lambda;
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(1794433);
                UiHelpersKt.renderItems(this.items, this.state, this.offset, this.modifier, this.listState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                i3.r_2 composableLambda2 = ReviewComposables.lambda;
                Composer2 composer2 = (Composer2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(1794433);
                UiHelpersKt.renderItems(this.items, this.state, this.offset, this.modifier, this.listState, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
