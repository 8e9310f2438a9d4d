/*
 * Composable body that passes one fixed resource id to CommonWidgets.resourceText, unless Compose
 * reports that the group may be skipped.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import widgets.CommonWidgets;

public final class ComposableContentFunction implements Function2 {
    public static final ComposableContentFunction INSTANCE = new ComposableContentFunction();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // group is skipped and the earlier output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CommonWidgets.resourceText(2131951788, 0, composer);
        }
        return Unit.INSTANCE;
    }
}
