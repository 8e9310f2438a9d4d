/*
 * Composes one text from R.string.intent_mode. It skips to the group end instead only when the
 * composer reports skipping and the low two bits of $changed equal 2, as with $changed = 6 (6 & 3
 * = 2).
 */
package app.scaffold;

import androidx.compose.runtime.Composer;

import catalog.ComposableCatalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        if ((((Number) $changed).intValue() & 3) != 2 || !$composer2.skipping()) {
            ComposableCatalog.showText(R.string.intent_mode, 0, $composer2);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
