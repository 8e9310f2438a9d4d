/*
 * A composable lambda that passes everything it stores to AppUtils.ElevatedButton, along with the
 * composer from its first argument. That includes the click callback, modifier, enabled flag,
 * interaction source, shape, border, colours, content padding and content. Since every field is
 * final, each invocation renders the button with the values captured at construction.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.support.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomContentAction implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final A.k_2 interactionSource;
    public final K.e_2 shape;
    public final w.v_2 border;
    public final Q.N_2 colors;
    public final C.d0_2 contentPadding;
    public final e0.d_2 content;

    public ZoomContentAction(Function0 onClick, Modifier modifier, boolean enabled, A.k_2 interactionSource,
            K.e_2 shape, w.v_2 border, Q.N_2 colors, C.d0_2 contentPadding,
            e0.d_2 content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.border = border;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppUtils.ElevatedButton(this.onClick, this.modifier, this.enabled, this.interactionSource, this.shape, this.border,
                this.colors, this.contentPadding, this.content, composer, W.b_2.E(805306369));
        return Unit.INSTANCE;
    }
}
