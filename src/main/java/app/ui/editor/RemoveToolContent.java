/*
 * A shared composable lambda that shows the ToolLabel for the edit_tool_remove string.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;

import app.beforeafter.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tap.photo.boost.restoration.R;

public final class RemoveToolContent implements Function2 {
    public static final RemoveToolContent INSTANCE = new RemoveToolContent();

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips recomposition when nothing changed and skipping is allowed.
        if ((((Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
            UiComponents.ToolLabel(R.string.edit_tool_remove, 0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
