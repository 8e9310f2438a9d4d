/*
 * A composable block that draws nothing: it only skips its group when the composer allows it.
 */
package app.mescreen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;

        // Skips only when the low two bits of changed equal 2 and the composer is skipping; for
        // example, changed 6 gives 6 & 3 = 2.
        boolean canSkip = (((Number) changed).intValue() & 3) == 2 && composer.getSkipping();
        if (!canSkip) {
            return Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();

            return Unit.INSTANCE;
        }
    }
}
