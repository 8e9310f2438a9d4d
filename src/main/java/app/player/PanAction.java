/*
 * A composable lambda that draws through MiscUtils.renderHeadline, passing the stored modifier,
 * width, height and corner radius together with the composer it receives as its first argument.
 * The second argument must be an Integer, but only its type is checked.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.util.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanAction implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final float cornerRadius;

    public PanAction(Modifier modifier, float width, float height, float cornerRadius, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MiscUtils.renderHeadline(modifier, width, height, cornerRadius, composer, W.b_2.E(1));
        return Unit.INSTANCE;
    }
}
