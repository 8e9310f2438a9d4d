/*
 * Function2 that renders one of four composables when called with a Composer and an Integer.
 * variant picks the composable. The shared fields primary, secondary and callback hold different
 * types per variant, and each branch casts them back. A mismatch between what a constructor stored
 * and what the branch expects throws ClassCastException at composition.
 */
package app.welratro;

import com.google.android.gms.internal.measurement.w1_2;

import app.bottombar.TopicsContent;
import app.render.DeferredAction;
import app.support.util.SupportComposables;
import app.tls.MediaTypes;
import app.ui.misc.ObjectHolder;
import app.ui.misc.ValueHolder;
import items.ItemModel;
import androidx.compose.runtime.Composer;
import W.b_2;
import app.compose.core.p_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogHandler implements Function2 {
    public final int variant;

    public final Object primary;

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public final Object secondary;

    public final Function callback;

    /**
     * Fixes variant 0. OptionRow gets the arguments in constructor order.
     */
    public DialogHandler(ValueHolder valueHolder, boolean z, boolean z2, ObjectHolder objectHolder, Function1 function1, int i) {
        this.variant = 0;
        this.primary = valueHolder;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.secondary = objectHolder;
        this.callback = function1;
    }

    /**
     * variant comes from the last argument. With 1 the objects must be Strings and the Function0
     * must be a DeferredAction. With 2 they must be a p_2, an ItemModel and a Function0.
     */
    public DialogHandler(Object obj, Object obj2, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.callback = function0;
    }

    /**
     * Fixes variant 3. It stores the first ObjectHolder in secondary and the second in primary,
     * and the default branch passes secondary before primary, so ToolsPanel still gets them in
     * constructor order.
     */
    public DialogHandler(boolean z, ObjectHolder objectHolder, ObjectHolder objectHolder2, boolean z2, Function1 function1, int i) {
        this.variant = 3;
        this.primaryFlag = z;
        this.secondary = objectHolder;
        this.primary = objectHolder2;
        this.secondaryFlag = z2;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The branches differ only in which composable runs and how the fields are cast.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = b_2.E(1);
                MediaTypes.OptionRow((ValueHolder) this.primary, this.primaryFlag, this.secondaryFlag, (ObjectHolder) this.secondary, (Function1) this.callback, composer, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = b_2.E(1);
                w1_2.a((String) this.primary, (String) this.secondary, this.primaryFlag, this.secondaryFlag, (DeferredAction) this.callback, composer2, i2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = b_2.E(1);
                SupportComposables.ItemCard((p_2) this.primary, (ItemModel) this.secondary, this.primaryFlag, this.secondaryFlag, (Function0) this.callback, composer3, i3);
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i4 = b_2.E(1);
                TopicsContent.ToolsPanel(this.primaryFlag, (ObjectHolder) this.secondary, (ObjectHolder) this.primary, this.secondaryFlag, (Function1) this.callback, composer4, i4);
                break;
        }
        return Unit.INSTANCE;
    }
}
