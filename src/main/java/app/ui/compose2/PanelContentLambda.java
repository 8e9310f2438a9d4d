/*
 * Holds the eleven arguments of one call to u1_2.k and repeats that call with the given Composer
 * whenever invoke runs. The arguments are a modifier, two ValueHolder states, four booleans, a
 * count, a change callback and two int bit sets. As in ConfigContentLambda, $changed is forwarded
 * with bit 0 set and $flags is forwarded unchanged.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;
import app.ui.misc.ValueHolder;
import com.google.android.gms.internal.measurement.u1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class PanelContentLambda implements Function2 {
    public final int $changed;
    public final int $flags;
    public final Modifier modifier;
    public final ValueHolder state;
    public final boolean enabled;
    public final ValueHolder secondState;
    public final boolean visible;
    public final boolean expanded;
    public final int count;
    public final boolean highlighted;
    public final Function1 onChange;

    public PanelContentLambda(Modifier modifier, ValueHolder valueHolder, boolean z, ValueHolder valueHolder2, boolean z2, boolean z3, int i, boolean z4, Function1 function1, int i2, int i3) {
        this.modifier = modifier;
        this.state = valueHolder;
        this.enabled = z;
        this.secondState = valueHolder2;
        this.visible = z2;
        this.expanded = z3;
        this.count = i;
        this.highlighted = z4;
        this.onChange = function1;
        this.$changed = i2;
        this.$flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.$changed;
        int updatedFlags = ComposeUtils.updateChangedFlags(i | 1);
        Function1 function1 = this.onChange;
        int i2 = this.$flags;
        // The argument order follows the constructor, not the field declarations: enabled sits
        // between the two states, and count sits between expanded and highlighted.
        u1_2.k(this.modifier, this.state, this.enabled, this.secondState, this.visible, this.expanded, this.count, this.highlighted, function1, composer, updatedFlags, i2);
        return Unit.INSTANCE;
    }
}
