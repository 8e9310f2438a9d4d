/*
 * Captures every argument of one u1_2.m call so it can be replayed later with a Composer. invoke
 * casts its first argument to Composer and unboxes and discards the second. It then passes the
 * thirteen stored values in constructor order, followed by the composer and the updated flags.
 * Nothing is recomputed between replays, so a changed list or callback needs a new instance.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import com.google.android.gms.internal.measurement.u1_2;

import java.util.List;

import app.billing6.ProductUiInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final List items;
    public final ProductUiInfoModel title;
    public final ProductUiInfoModel subtitle;
    public final boolean checked;
    public final Integer minValue;
    public final Integer maxValue;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function0 onDismiss;
    /**
     * This is the changed-bits word of the original call. invoke never reuses it raw: it ORs in 1
     * and passes the result through ComposeUtils.updateChangedFlags.
     */
    public final int flags;

    /**
     * Stores its arguments as given without checks, so a null list, nullable Integer bounds or
     * null callbacks reach u1_2.m unchanged.
     */
    public ListItemContent(List list, ProductUiInfoModel productUiInfoModel, ProductUiInfoModel productUiInfoModel2, boolean z, Integer num, Integer num2, boolean z2, boolean z3, String str, boolean z4, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.items = list;
        this.title = productUiInfoModel;
        this.subtitle = productUiInfoModel2;
        this.checked = z;
        this.minValue = num;
        this.maxValue = num2;
        this.enabled = z2;
        this.visible = z3;
        this.label = str;
        this.selected = z4;
        this.onSelect = function1;
        this.onLongPress = function12;
        this.onDismiss = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        u1_2.m(this.items, this.title, this.subtitle, this.checked, this.minValue, this.maxValue, this.enabled, this.visible, this.label, this.selected, this.onSelect, this.onLongPress, this.onDismiss, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
