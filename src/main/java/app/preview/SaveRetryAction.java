/*
 * Callback that launches a SaveArgumentsCoroutine for the view model on its ioDispatcher and then
 * calls onDone. Both kind values run the same steps.
 */
package app.preview;

import androidx.lifecycle.w0_2;

import app.concurrent.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveRetryAction implements Function0 {
    /**
     * Selects a branch in invoke, yet case 0 and the default branch are identical.
     */
    public final int kind;
    public final ImagePreviewViewModel viewModel;
    public final Function0 onDone;

    public SaveRetryAction(final ImagePreviewViewModel viewModel, final Function0 onDone, final int n) {
        this.kind = n;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final ImagePreviewViewModel viewModel = this.viewModel;
                // A new SaveArgumentsCoroutine is built on each invoke, so each call starts its
                // own run.
                CoroutineLauncher.launch(
                        w0_2.h(viewModel),
                        viewModel.ioDispatcher,
                        null,
                        new SaveArgumentsCoroutine(viewModel, null, 2),
                        2);
                // onDone runs right after the launch call returns. Nothing here waits for the
                // save, so onDone must not rely on its outcome.
                onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                final ImagePreviewViewModel viewModel2 = this.viewModel;
                CoroutineLauncher.launch(
                        w0_2.h(viewModel2),
                        viewModel2.ioDispatcher,
                        null,
                        new SaveArgumentsCoroutine(viewModel2, null, 2),
                        2);
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
