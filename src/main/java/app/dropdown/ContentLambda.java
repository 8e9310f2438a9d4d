/*
 * Wraps one of two composable calls as a two-argument function that the composer can invoke again
 * for recomposition. Kind 0 renders DataConverter.Content with the name and modifier, and kind 1
 * renders UpscaleScreenKt.SectionTitle. The constructor used decides the kind, and the stored
 * flags are carried into the call.
 */
package app.dropdown;

import converter.DataConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.beforeafter.UpscaleScreenKt;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final String name;
    public final Modifier owner;
    public final int flags;

    // the first argument is not used
    public ContentLambda(int ignored, int flags, String name, Modifier modifier2) {
        this.kind = 0;
        this.name = name;
        this.owner = modifier2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                DataConverter.Content(name, owner, composer, ComposeRuntime.changedFlags(1), flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Kind 1 sets the lowest bit of the stored flags before passing them through
                // changedFlags, whereas kind 0 passes a constant 1 there and hands the stored
                // flags over as a separate argument.
                UpscaleScreenKt.SectionTitle(owner, name, composer2, ComposeRuntime.changedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(Modifier modifier2, String name, int flags) {
        this.kind = 1;
        this.owner = modifier2;
        this.name = name;
        this.flags = flags;
    }
}
