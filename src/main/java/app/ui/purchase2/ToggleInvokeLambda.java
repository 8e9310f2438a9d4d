/*
 * Defers a PurchaseComposables.spinner call as a two-argument function: invoke casts the first
 * argument to a Composer, checks the second is an Integer, and forwards the seven stored values in
 * constructor order.
 */
package app.ui.purchase2;

import app.color.ColorValue;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.encoding.PurchaseComposables;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleInvokeLambda implements Function2 {
    public final Modifier2 content;
    public final ColorValue state;
    public final boolean checked;
    public final boolean enabled;
    public final Integer limit;
    public final boolean highlighted;
    public final Function1 onToggle;
    public final int flags;
    public final int defaultFlags;

    public ToggleInvokeLambda(Modifier2 content, ColorValue state, boolean checked, boolean enabled, Integer limit,
            boolean highlighted, Function1 onToggle, int flags, int defaultFlags) {
        this.content = content;
        this.state = state;
        this.checked = checked;
        this.enabled = enabled;
        this.limit = limit;
        this.highlighted = highlighted;
        this.onToggle = onToggle;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A null second argument throws from the getClass call on the next line, so spinner is
        // never reached.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // flags reach ComposeRuntime.accessor with bit 1 set, so 0 becomes 1, while defaultFlags
        // is passed as a raw int after it.
        PurchaseComposables.spinner(this.content, this.state, this.checked, this.enabled, this.limit,
                this.highlighted, this.onToggle, composer, ComposeRuntime.accessor(this.flags | 1),
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
