/*
 * Function2 that replays one stored call, made of two objects, a boolean and a callback, when
 * Compose invokes it with a composer. kind chooses among three targets, and each branch casts
 * arg1, arg2 and action to the types its target takes.
 */
package app.actions;

import com.google.android.gms.internal.measurement.w1_2;

import androidx.compose.ui.Modifier;

import app.ui.misc.ObjectHolder;

import app.ui.misc.ValueHolder;

import kotlin.jvm.internal.FunctionBase;

import cropimage.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel;

public final class ComposeWrapperFunction implements Function2 {
    public final int kind;
    public final FunctionBase action;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;

    /**
     * i is not stored. i2 becomes kind: 0 and 1 each choose their own branch, and any other value
     * chooses the last one.
     */
    public ComposeWrapperFunction(Object obj, Object obj2, boolean z, FunctionBase functionBase, int i, int i2) {
        this.kind = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.flag = z;
        this.action = functionBase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects a Modifier, a ListItem and a Function0. Kind 1 expects an ObjectHolder,
        // an AiPresetModel and a Function1. Other kinds expect two ValueHolders and a Function1.
        // Mismatched fields fail with ClassCastException here.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.c_2.c((Modifier) this.arg1, (ListItem) this.arg2, this.flag, (Function0) this.action, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                w1_2.c((ObjectHolder) this.arg1, (AiPresetModel) this.arg2, this.flag, (Function1) this.action, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.d_2.a((ValueHolder) this.arg1, (ValueHolder) this.arg2, this.flag, (Function1) this.action, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
