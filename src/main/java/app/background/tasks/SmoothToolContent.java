/*
 * Stateless composable lambda, shared through INSTANCE, that draws the smooth tool's section
 * title. It does so unless the composer reports it can skip.
 */
package app.background.tasks;

import app.beforeafter.UiComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmoothToolContent implements Function2 {
    public static final SmoothToolContent INSTANCE = new SmoothToolContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
        // The second argument is the changed bitmask. When its low two bits equal 2 and the
        // composer is skipping, the whole group is skipped instead of redrawing the title.
        if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            UiComponents.SectionTitle(tap.photo.boost.restoration.R.string.beautify_tool_smooth, 0, composer2);
        }
        return Unit.INSTANCE;
    }
}
