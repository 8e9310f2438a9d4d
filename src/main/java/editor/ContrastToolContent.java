/*
 * A composable block that shows the contrast tool's section title. It skips its group instead when
 * the changed bits say so and the composer can skip.
 */
package editor;

import androidx.compose.runtime.Composer;
import app.beforeafter.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tap.photo.boost.restoration.R;

public final class ContrastToolContent implements Function2 {
    public static final ContrastToolContent INSTANCE = new ContrastToolContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;

        // The low two bits equal to 2, together with a skipping composer, mean skip; changed 2
        // skips, and changed 0 draws the title.
        boolean canSkip = (((Number) changed).intValue() & 3) == 2 && composer.getSkipping();

        if (!canSkip) {

            UiComponents.SectionTitle(R.string.edit_tool_contrast,  0, composer);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
