/*
 * Reacts to a size state. When it holds a SizeMismatch, it shows a toast from the entry's toaster
 * and then calls n() on the captured o3.C_2. Any other SizeBase, or a null value, leaves
 * everything untouched. create and invoke copy the captured references into a fresh instance and
 * run the body without suspending.
 */
package app.bottombar;

import androidx.compose.runtime.MutableState;

import app.mivovia.MivoViaNavEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.constraint.SizeBase;
import ui.constraint.SizeMismatch;

public final class ErrorMessageCoroutine extends SuspendLambda implements Function2 {
    public final MutableState state;
    public final MivoViaNavEntry entry;
    public final o3.C_2 navigationController;

    public ErrorMessageCoroutine(MutableState state, MivoViaNavEntry entry, o3.C_2 navigationController, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.entry = entry;
        this.navigationController = navigationController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorMessageCoroutine(this.state, this.entry, this.navigationController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorMessageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SizeBase sizeBase = (SizeBase) this.state.getValue();
        // instanceof is false for null, so an unset state takes the same path as a value that is
        // not a mismatch.
        if (sizeBase instanceof SizeMismatch) {
            ((SizeMismatch) sizeBase).getClass();
            // The message is the string resource whose id is passed as an int. The toast is shown
            // before n() runs.
            this.entry.toaster.show(2131951809);
            this.navigationController.n();
        }
        return Unit.INSTANCE;
    }
}
