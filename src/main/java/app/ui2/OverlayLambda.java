/*
 * Replays ToolSheets.LoadingIndicator with a captured modifier, a Function1, two booleans, a long
 * and a LoaderState when Compose invokes it with a Composer.
 */
package app.ui2;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.presets.ui.ToolSheets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class OverlayLambda implements Function2 {
    public final Modifier2 modifier;
    public final Function1 onClick;
    public final LoaderState onDismiss;
    public final long timeout;
    public final boolean visible;
    public final boolean weight;

    /**
     * Arguments are stored as given; the two booleans go to visible and weight, which invoke
     * passes third and fourth.
     */
    public OverlayLambda(Modifier2 modifier2, Function1 function1, boolean z, boolean z2, long j, LoaderState loaderState, int i) {
        this.modifier = modifier2;
        this.onClick = function1;
        this.visible = z;
        this.weight = z2;
        this.timeout = j;
        this.onDismiss = loaderState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();
        // The flag word is the constant 290183 passed through ComposeRuntime.updateChangedFlags,
        // so every replay sends the same flags however the lambda was built.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(290183);
        ToolSheets.LoadingIndicator(this.modifier, this.onClick, this.visible, this.weight, this.timeout, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
