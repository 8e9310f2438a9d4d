/*
 * Keeps a modifier, a float value and a click callback, and calls d_2.d with them each time invoke
 * receives a Composer.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;
import com.bumptech.glide.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ValueContentLambda implements Function2 {
    public final Modifier modifier;
    public final float value;
    public final Function0 onClick;

    public ValueContentLambda(Modifier modifier, float f, Function0 function0, int i) {
        this.modifier = modifier;
        this.value = f;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed bits are always the constant updateChangedFlags(1), so every call is made
        // with the same flags whatever the caller passes as invoke's second argument.
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
        d_2.d(this.modifier, this.value, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
