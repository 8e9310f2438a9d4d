package app.actions;

import app.ui4.ActionButtonHelper;

import W.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotContentLambda implements Function2 {
    public final int kind;

    public final Function0 fallback;

    public final Function0 content;


    /**
     * The first parameter becomes content and the second becomes fallback, which is the reverse of
     * the field declaration order.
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
                o_2 $composer = (o_2) obj;
                // Every kind follows the same rule: when the low two bits of obj2 equal 2 and
                // $composer.x() is true, $composer.N() runs in place of ActionButtonRow.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    ActionButtonHelper.ActionButtonRow(null, this.content, this.fallback, $composer, 0);
                }
                return Unit.a;
            case 1:
                o_2 $composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer2.x()) {
                    $composer2.N();
                } else {
                    ActionButtonHelper.ActionButtonRow(null, this.content, this.fallback, $composer2, 0);
                }
                return Unit.a;
            default:
                o_2 $composer3 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer3.x()) {
                    $composer3.N();
                } else {
                    ActionButtonHelper.ActionButtonRow(null, this.content, this.fallback, $composer3, 0);
                }
                return Unit.a;
        }
    }
}
