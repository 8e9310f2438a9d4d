/*
 * A two-argument suspend lambda over a GalleryViewModel that shows one toast. Kind 0 shows a
 * success message with share_preview_saved; any other kind shows an error with
 * error_occurred_try_again. The body never suspends: it rethrows a failed incoming result, calls
 * the toaster and returns Unit.
 */
package app.collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tap.photo.boost.restoration.R;

public final class SaveStatusCollector extends mn.j_2 implements Function2 {
    public final int kind;
    public final GalleryViewModel viewModel;

    public SaveStatusCollector(GalleryViewModel vm, kotlin.coroutines.Continuation continuation, int flag) {
        super(2, continuation);
        this.kind = flag;
        this.viewModel = vm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Builds a fresh instance for the given continuation that keeps the view model and
                // the kind; the obj argument is not used.
                return new SaveStatusCollector(this.viewModel, continuation, 0);
            default:
                return new SaveStatusCollector(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Makes a new instance through create and runs its body at once with Unit as the
                // incoming result.
                return ((SaveStatusCollector) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveStatusCollector) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Object suspended = ln.a_2.COROUTINE_SUSPENDED;
                // Rethrows when obj carries a failure, so the toast is shown only when the result
                // is a success.
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.toaster.showSuccess(R.string.share_preview_saved);
                return Unit.INSTANCE;
            default:
                suspended = ln.a_2.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.toaster.showError(R.string.error_occurred_try_again);
                return Unit.INSTANCE;
        }
    }
}
