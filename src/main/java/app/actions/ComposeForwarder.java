/*
 * Function2 that captures the eleven arguments of one composable call. Each time Compose invokes
 * it with a composer, it replays them in constructor order to c_2.f.
 */
package app.actions;

import nav.NavController;

import app.ui.misc.ValueHolder;

import cropimage.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.CallbackModel;
import model.DetailsModel;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ComposeForwarder implements Function2 {
    public final CallbackModel callbackModel;
    public final DetailsModel details;
    public final boolean flag;
    public final Function0 fn;
    public final ValueHolder left;
    public final ListItem model;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final ValueHolder right;
    public final NavController theme;

    /**
     * The trailing int is not stored, because invoke always supplies its own fixed flag value.
     */
    public ComposeForwarder(ValueHolder left, ValueHolder right, ListItem model, DetailsModel details, CallbackModel callbackModel, boolean z, NavController theme, Function1 function1, Function0 function0, Function0 function02, Function1 function12, int i) {
        this.left = left;
        this.right = right;
        this.model = model;
        this.details = details;
        this.callbackModel = callbackModel;
        this.flag = z;
        this.theme = theme;
        this.onSelect = function1;
        this.onBack = function0;
        this.fn = function02;
        this.onDismiss = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument only has to be a non-null Integer; a null or another type throws
        // before the call is made.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        com.bumptech.glide.c_2.f(this.left, this.right, this.model, this.details, this.callbackModel, this.flag, this.theme, this.onSelect, this.onBack, this.fn, this.onDismiss, composer, ComposeUtils.changedFlags(805309489));
        return Unit.INSTANCE;
    }

    /**
     * Filled from the constructor's last function argument and passed as the final lambda, after
     * fn.
     */
    public final Function1 onDismiss;
}
