/*
 * Replays a u1_2.n call with a modifier, an ItemState, three booleans, a nullable Integer and a
 * callback. Unlike the other holders it carries two flags words. Only the first is ORed with 1 and
 * updated; the second is passed through untouched. The field named state holds the Modifier and
 * the one named modifier holds the ItemState.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.u1_2;

import androidx.compose.ui.Modifier;

import items.ItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchItemContent implements Function2 {
    public final Modifier state;
    public final ItemState modifier;
    public final boolean checked;
    public final boolean enabled;
    /**
     * Nullable Integer, forwarded as is.
     */
    public final Integer label;
    public final boolean selected;
    public final Function1 onToggle;
    public final int flags;
    /**
     * Goes to u1_2.n raw with no updateChangedFlags step, and must stay the last argument, after
     * the updated first word.
     */
    public final int extraFlags;

    public SwitchItemContent(Modifier modifier, ItemState itemState, boolean z, boolean z2, Integer num, boolean z3, Function1 function1, int i, int i2) {
        this.state = modifier;
        this.modifier = itemState;
        this.checked = z;
        this.enabled = z2;
        this.label = num;
        this.selected = z3;
        this.onToggle = function1;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        u1_2.n(this.state, this.modifier, this.checked, this.enabled, this.label, this.selected, this.onToggle, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
