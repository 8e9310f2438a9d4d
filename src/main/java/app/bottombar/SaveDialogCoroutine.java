/*
 * Opens the save dialog when a visibility flag in Compose state is true, by handing the dialog
 * host and the route built from save_dialog to MiscUtils.launchInLifecycle. create and invoke copy
 * the captured references into a fresh instance and run the body without suspending.
 */
package app.bottombar;

import androidx.compose.runtime.MutableState;

import app.common.AppUtils;
import app.ui.util.MiscUtils;

import dialog.DialogHost;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveDialogCoroutine extends SuspendLambda implements Function2 {
    public final DialogHost dialogHost;
    /**
     * Read but never written by this class.
     */
    public final MutableState visible;

    public SaveDialogCoroutine(DialogHost dialogHost, MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.dialogHost = dialogHost;
        this.visible = visible;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveDialogCoroutine(this.dialogHost, this.visible, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveDialogCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is unboxed, so a null value throws NullPointerException. It is not reset here,
        // so each launch while it stays true makes the call again.
        if ((Boolean) this.visible.getValue()) {
            MiscUtils.launchInLifecycle(this.dialogHost, AppUtils.toSimpleRoute("save_dialog"));
        }
        return Unit.INSTANCE;
    }
}
