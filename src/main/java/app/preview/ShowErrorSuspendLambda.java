/*
 * Suspending two-argument lambda that shows the error_occurred_try_again message through the view
 * model's toaster. invoke builds a fresh instance with create and runs its invokeSuspend with
 * Unit. invokeSuspend checks the resume value with ResultUtils.throwOnFailure before showing the
 * message, and it never suspends. All three kind values follow identical steps.
 */
package app.preview;

import app.continuation.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tap.photo.boost.restoration.R;

public final class ShowErrorSuspendLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final ImagePreviewViewModel viewModel;

    public ShowErrorSuspendLambda(final ImagePreviewViewModel viewModel, final Continuation2 continuation, final int n) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);
        this.kind = n;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(final Object o, final Continuation2 continuation) {

        switch (this.kind) {
            case 0:
                return new ShowErrorSuspendLambda(this.viewModel, continuation, 0);
            case 1:
                return new ShowErrorSuspendLambda(this.viewModel, continuation, 1);
            default:
                return new ShowErrorSuspendLambda(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(
            final Object o,
            final Object o2) {

        switch (this.kind) {
            case 0:
                // invoke never runs this instance itself: each call gets its own copy, so run
                // state is not shared between calls.
                return ((ShowErrorSuspendLambda) this.create(o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShowErrorSuspendLambda) this.create(o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShowErrorSuspendLambda) this.create(o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                ResultUtils.throwOnFailure(o);
                // The toast appears only if throwOnFailure returned normally, and Unit is then
                // returned at once.
                this.viewModel.toaster.show(R.string.error_occurred_try_again);
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(o);
                this.viewModel.toaster.show(R.string.error_occurred_try_again);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(o);
                this.viewModel.toaster.show(R.string.error_occurred_try_again);
                return Unit.INSTANCE;
        }
    }
}
