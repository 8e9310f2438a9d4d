/*
 * Function2 that replays one stored composable call each time Compose invokes it with a composer.
 * The kind field picks which of five targets runs. Three fields hold arguments and fn holds a
 * callback, and one of three constructors fills them. Each branch casts these back to the types
 * its target expects, so a kind paired with the wrong fields fails with ClassCastException at
 * invoke time.
 */
package app.actions;

import java.util.List;

import nav.NavController;

import androidx.compose.ui.Modifier;

import app.render.DeferredAction;

import app.ui.misc.ValueHolder;

import controls.ActionControls;

import kotlin.jvm.internal.FunctionBase;

import cropimage.ListItem;

import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import widgets.CommonWidgets;

public final class ComposeDelegate implements Function2 {
    public final int kind;
    public final FunctionBase fn;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the first argument goes to third and the second to first, so the
     * branches in invoke read them back in that swapped order. The argument i is not stored.
     */
    public ComposeDelegate(Object obj, Object obj2, Object obj3, FunctionBase functionBase, int i, int i2) {
        this.kind = i2;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
        this.fn = functionBase;
    }

    /**
     * Fixes kind 1. str goes to first and the two holders go to third and second, matching the
     * order in which u1_2.a receives them.
     */
    public ComposeDelegate(String str, ValueHolder valueHolder, ValueHolder valueHolder2, Function1 function1, int i) {
        this.kind = 1;
        this.first = str;
        this.third = valueHolder;
        this.second = valueHolder2;
        this.fn = (FunctionBase) function1;
    }

    /**
     * Fixes kind 2 for the item-list call, with the DeferredAction stored as fn.
     */
    public ComposeDelegate(Modifier modifier, List list, ValueHolder valueHolder, DeferredAction deferredAction, int i) {
        this.kind = 2;
        this.first = modifier;
        this.second = list;
        this.third = valueHolder;
        this.fn = deferredAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The second argument only has to be a non-null Integer. Each call passes fixed
                // flags from ComposeUtils.changedFlags instead of it.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.c_2.d((ValueHolder) this.third, (ListItem) this.first, (NavController) this.second, (Function1) this.fn, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                u1_2.a((String) this.first, (ValueHolder) this.third, (ValueHolder) this.second, (Function1) this.fn, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonWidgets.itemList((Modifier) this.first, (List) this.second, (ValueHolder) this.third, (DeferredAction) this.fn, composer, ComposeUtils.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                w1_2.m((Integer) this.third, (Integer) this.first, (Function0) this.second, (Function0) this.fn, composer, ComposeUtils.changedFlags(12607543));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 lands here and calls ActionControls.render with the three
            // Function0 fields and the Function1.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionControls.render((Function0) this.third, (Function0) this.first, (Function0) this.second, (Function1) this.fn, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
