/*
 * A coroutine body that runs in one step. It reads the showDialog state and, if it is true, calls
 * MiscUtils.launchInLifecycle with the ProcessingViewModel and the route built from "save_dialog".
 * It never suspends and returns Unit. create copies the two captured values into a fresh instance
 * for each run, and invoke builds that instance and runs it at once.
 */
package app.mivovia;

import app.common.AppUtils;

import app.ui.util.MiscUtils;

import app.analytics.ProcessingViewModel;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $showDialog;
    public final ProcessingViewModel $dialogs;

    public DialogCoroutine(ProcessingViewModel dialogs, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.$dialogs = dialogs;
        this.$showDialog = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DialogCoroutine(this.$dialogs, this.$showDialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // The state is read once per run. A later change to it has no effect here unless the
        // coroutine is launched again.
        if (((Boolean) this.$showDialog.getValue()).booleanValue()) {
            MiscUtils.launchInLifecycle(this.$dialogs, AppUtils.toSimpleRoute("save_dialog"));
        }
        return Unit.INSTANCE;
    }
}
