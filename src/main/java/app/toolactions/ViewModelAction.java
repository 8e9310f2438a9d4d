/*
 * Calls refresh on the image save view model and then runs the supplied callback. Every caseIndex,
 * 0 or any other, follows this same path, so refresh followed by the callback is the only
 * behaviour.
 */
package app.toolactions;

import app.bitmap3.ImageSaveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final Function0 callback;
    public final int caseIndex;
    public final ImageSaveViewModel viewModel;

    public ViewModelAction(ImageSaveViewModel viewModel, Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            default: {
                ImageSaveViewModel viewModel = this.viewModel;
                viewModel.refresh();
                // The callback runs only after refresh returns, so if refresh throws, the callback
                // is skipped.
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 0: {
                ImageSaveViewModel viewModel = this.viewModel;
                viewModel.refresh();
                this.callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
