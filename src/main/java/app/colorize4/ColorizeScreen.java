/*
 * Compose content function that renders the colorize tool's title text from a string resource.
 */
package app.colorize4;

import app.beforeafter.UiComponents;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tap.photo.boost.restoration.R;

public final class ColorizeScreen implements Function2 {
    public static final ColorizeScreen INSTANCE = new ColorizeScreen();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // Low change-flag bits equal to 2 mean no parameter changed, so when the composer allows
        // skipping, the group is skipped and nothing is emitted again.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int string = R.string.edit_tool_colorize;
        UiComponents.ResourceText(string, 0, composer2);
        return Unit.INSTANCE;
    }
}
