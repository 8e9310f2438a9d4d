/*
 * Composable body that renders the sharpen tool title through UiComponents.SectionTitle. It is
 * used as a singleton by ComposableHolder.
 */
package app.drawing;

import app.beforeafter.UiComponents;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tap.photo.boost.restoration.R;

public final class SharpenToolContent implements Function2 {
    public static final SharpenToolContent INSTANCE = new SharpenToolContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two changed bits equal 2 and the composer is skipping, nothing relevant
        // changed, so the group is skipped rather than recomposed. Otherwise the title is
        // composed.
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            UiComponents.SectionTitle(R.string.beautify_tool_sharpen, 0, composer2);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
