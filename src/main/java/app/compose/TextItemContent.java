/*
 * Replays a u1_2.h call with stored text, a Modifier, an enabled flag and a callback each time a
 * Composer invokes it, then returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.u1_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextItemContent implements Function2 {
    public final String text;
    public final Modifier style;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;

    public TextItemContent(String str, Modifier modifier, boolean z, Function1 function1, int i) {
        this.text = str;
        this.style = modifier;
        this.enabled = z;
        this.onClick = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing 1 into the saved flags before updateChangedFlags gives the replayed call a changed
        // word with its lowest bit set, whatever the original flags held.
        u1_2.h(this.text, this.style, this.enabled, this.onClick, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
