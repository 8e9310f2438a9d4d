package app.image;

import app.beforeafter.UiHelpersKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Composable lambda that passes a modifier and a text on to one of two screens, chosen by kind.
public final class TextAction implements Function2 {

    public final Modifier context;
    public final String text;
    public final int kind; // 0 = d_2.c, 1 = LabelText

    public TextAction(final int hashCode, final int kind, final String text, final Modifier context) {
        this.kind = kind;
        this.context = context;
        this.text = text;
    }

    @Override
    public Object invoke(final Object o, final Object arg1) {
        final Composer composer = (Composer) o;
        arg1.getClass(); // the changed flags must be present
        switch (this.kind) {
            case 0:
                final int all0 = ComposeRuntime.updateChangedFlags(1);
                com.bumptech.glide.d_2.c(this.context, this.text, composer, all0);
                return Unit.INSTANCE;
            default:
                final int all1 = ComposeRuntime.updateChangedFlags(1);
                UiHelpersKt.LabelText(this.context, this.text, composer, all1);
                return Unit.INSTANCE;
        }
    }
}
