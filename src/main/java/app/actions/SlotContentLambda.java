/*
 * Two-argument composable content lambda that draws ActionButtonHelper.ActionButtonRow with the
 * two stored callbacks unless the composer can skip it. Every kind value, default included, runs
 * the same code.
 */
package app.actions;

import app.ui4.ActionButtonHelper;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotContentLambda implements Function2 {
    public final int kind;

    public final Function0 fallback;

    public final Function0 content;


    /**
     * Argument order differs from field order: the first function becomes content and the second
     * becomes fallback, and both reach ActionButtonRow in that order.
     */
    public SlotContentLambda(Function0 function0, Function0 function02, int i2) {
        this.kind = i2;
        this.content = function0;
        this.fallback = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                // Masking with 3 gives 2 only when bit 1 is set and bit 0 is clear; then, if the
                // composer is skipping, the group is skipped, while a masked value of 0 or 3
                // always draws the row.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    ActionButtonHelper.ActionButtonRow(null, this.content, this.fallback, $composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    ActionButtonHelper.ActionButtonRow(null, this.content, this.fallback, $composer2, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                } else {
                    ActionButtonHelper.ActionButtonRow(null, this.content, this.fallback, $composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
