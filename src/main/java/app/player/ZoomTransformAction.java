/*
 * A composable lambda that forwards its stored zoom settings to MiscUtils.renderZoomableImage,
 * along with the composer from its first argument. These are the modifier, min, medium and max
 * scale, packed content size, focus region, initial scale, paddings, alignment and content. The
 * change mask passed is always W.b_2.E(1), while the stored defaults value goes through unchanged
 * as the final argument.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.misc.ValueHolder;
import app.ui.util.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoomTransformAction implements Function2 {
    public final Modifier modifier;
    public final float minScale;
    public final float mediumScale;
    public final float maxScale;
    public final long contentSize;
    /**
     * Holds a value of the same ValueHolder type that FlingAnimationCoroutine casts to o0.c_2 to
     * frame the view.
     */
    public final ValueHolder focusRegion;
    public final float initialScale;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int alignment;
    public final e0.d_2 content;
    /**
     * Passed last to renderZoomableImage exactly as given to the constructor.
     */
    public final int defaults;

    public ZoomTransformAction(Modifier modifier, float minScale, float mediumScale, float maxScale, long contentSize, ValueHolder focusRegion, float initialScale, float horizontalPadding, float verticalPadding, int alignment, e0.d_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.minScale = minScale;
        this.mediumScale = mediumScale;
        this.maxScale = maxScale;
        this.contentSize = contentSize;
        this.focusRegion = focusRegion;
        this.initialScale = initialScale;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.alignment = alignment;
        this.content = content;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MiscUtils.renderZoomableImage(modifier, minScale, mediumScale, maxScale, contentSize, focusRegion, initialScale, horizontalPadding, verticalPadding, alignment, content, composer, W.b_2.E(1), defaults);
        return Unit.INSTANCE;
    }
}
