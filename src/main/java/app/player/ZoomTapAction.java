/*
 * A composable lambda that calls MiscUtils.renderLabelText with the stored modifier, text size,
 * text and click callback, plus the composer it receives as its first argument. The Integer second
 * argument has only its type checked.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.util.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomTapAction implements Function2 {
    public final Modifier modifier;
    public final float textSize;
    public final String text;
    public final Function0 onClick;

    public ZoomTapAction(Modifier modifier, float textSize, String text, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.textSize = textSize;
        this.text = text;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MiscUtils.renderLabelText(modifier, textSize, text, onClick, composer, W.b_2.E(1));
        return Unit.INSTANCE;
    }
}
