/*
 * A two-argument composable callback whose kind, fixed by the constructor that runs, picks one of
 * four composables: 0 BrushSizeSlider, 1 ItemGridPanel, 2 ItemSelector, 3 ItemOption. The generic
 * fields modifier, callback and extra hold different types per kind. invoke casts them back to the
 * types that kind's constructor accepted.
 */
package app.ui.editor;

import app.dispatch.l_2;
import androidx.compose.runtime.Composer;

import app.items.ItemWithName;
import app.layout.ItemList;
import app.messaging.MessagingUtils;
import app.beforeafter.ToolUiComponents;
import app.util.AppUtils;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ToolbarLambda implements Function2 {
    public final int kind;
    public final float value;
    public final Function1 onChange;
    public final boolean enabled;
    /**
     * A Modifier for kinds 0, 2 and 3 but a List for kind 1; the cast in invoke depends on kind.
     */
    public final Object modifier;
    /**
     * A Function0 for kinds 0 and 1, an ItemList for kind 2 and an ItemWithName for kind 3.
     */
    public final Object callback;
    /**
     * A Function0 for kind 0, a GridLayoutResult for kind 1, a Set for kind 2 and a Boolean for
     * kind 3.
     */
    public final Object extra;

    /**
     * Each constructor takes its arguments in the order its composable receives them and does not
     * store the trailing int.
     */
    public ToolbarLambda(float value, Function1 onChange, Modifier modifier,
            boolean enabled, Function0 callback, Function0 extra, int i) {
        this.kind = 0;
        this.value = value;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.extra = extra;
    }

    public ToolbarLambda(Function0 callback, float value, boolean enabled, List modifier,
            GridLayoutResult extra, Function1 onChange, int i) {
        this.kind = 1;
        this.callback = callback;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.extra = extra;
        this.onChange = onChange;
    }

    public ToolbarLambda(Modifier modifier, ItemList callback, Set extra,
            boolean enabled, float value, Function1 onChange, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.callback = callback;
        this.extra = extra;
        this.enabled = enabled;
        this.value = value;
        this.onChange = onChange;
    }

    public ToolbarLambda(Modifier modifier, ItemWithName callback, float value,
            Boolean extra, boolean enabled, Function1 onChange, int i) {
        this.kind = 3;
        this.modifier = modifier;
        this.callback = callback;
        this.value = value;
        this.extra = extra;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    /**
     * p1 is read and discarded in every branch; kind 2 passes l_2.M(449) where the other three
     * pass l_2.M(1).
     */
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                MessagingUtils.BrushSizeSlider(this.value, this.onChange, (Modifier) this.modifier, this.enabled, (Function0) this.callback, (Function0) this.extra, composer, l_2.M(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AppUtils.ItemGridPanel((Function0) this.callback, this.value, this.enabled, (List) this.modifier, (GridLayoutResult) this.extra, this.onChange, composer2, l_2.M(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Number) p1).intValue();
                ToolUiComponents.ItemSelector((Modifier) this.modifier, (ItemList) this.callback, (Set) this.extra, this.enabled, this.value, this.onChange, composer3, l_2.M(449));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p0;
                ((Number) p1).intValue();
                // Reached by any kind other than 0, 1 or 2, which only the fourth constructor
                // produces.
                ToolUiComponents.ItemOption((Modifier) this.modifier, (ItemWithName) this.callback, this.value, (Boolean) this.extra, this.enabled, this.onChange, composer4, l_2.M(1));
                return Unit.INSTANCE;
        }
    }
}
