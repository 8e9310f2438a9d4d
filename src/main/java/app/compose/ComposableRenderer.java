/*
 * Wraps a call to one of two composable functions so the Composer can invoke it later with the
 * captured modifier and content lambda. The kind chosen at construction picks the target. The
 * Composer passes itself and a changed-bits integer; that integer is unboxed and discarded. The
 * saved flags, with 1 ORed in, go through ComposeUtils.updateChangedFlags before the call.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.w1_2;

import androidx.compose.ui.Modifier;

import rendering.ComposeRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    /**
     * Kind 0 calls w1_2.k, and any other value calls ComposeRenderer.render, with the same four
     * arguments.
     */
    public final int kind;
    public final Modifier state;
    public final Function0 content;
    public final int flags;

    public ComposableRenderer(Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.state = modifier;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer changedBits = (Integer) obj2;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the changed bits arrive as null;
                // otherwise the result is ignored and only the stored flags count.
                changedBits.intValue();
                w1_2.k(this.state, this.content, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            default:
                changedBits.intValue();
                ComposeRenderer.render(this.state, this.content, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
