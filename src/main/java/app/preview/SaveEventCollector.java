/*
 * Flow collector for the image preview view model whose behaviour depends on kind. Kind 0 takes
 * each emitted MeContentUiModel and stores it as the selected preset. The first time a model
 * arrives while no image is saved and the arguments carry show_saved_badge, it either bumps the
 * selected index or starts a background save of the model's result URI. Any other kind takes
 * Boolean emissions and turns on premium mode once, restarting generation.
 */
package app.preview;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.w0_2;

import app.work.ArgumentsHelper;
import app.concurrent.CoroutineLauncher;
import app.continuation.Continuation2;
import app.photo.coroutines.AdLoader;
import kotlinx.coroutines.flow.FlowCollector;
import app.preview.nav.PreviewSavedStateHolder;

import kotlin.Unit;

import ui.model.MeContentUiModel;

public final class SaveEventCollector implements FlowCollector {
    public final int kind;
    public final ImagePreviewViewModel viewModel;

    public SaveEventCollector(final ImagePreviewViewModel viewModel, final int n) {
        this.kind = n;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(
            final Object o,
            final Continuation2 continuation) {

        switch (this.kind) {
            case 0: {
                final MeContentUiModel meContentUiModel = (MeContentUiModel) o;
                final ImagePreviewViewModel viewModel2 = this.viewModel;
                final AdLoader selectedPresetState = viewModel2.selectedPresetState;
                final SavedStateHandle savedStateHandle = viewModel2.savedStateHandle;
                final PreviewSavedStateHolder imagePreviewArguments = viewModel2.imagePreviewArguments;
                // The model is stored before any check, so null emissions are stored as well and
                // then skip the rest.
                selectedPresetState.set(meContentUiModel);
                if (meContentUiModel != null && viewModel2.savedImageUri == null) {
                    if (ArgumentsHelper.hasFlag(imagePreviewArguments, "show_saved_badge")) {
                        final Boolean b = (Boolean) savedStateHandle.get("auto_save_badge_consumed");
                        // A missing stored value counts as not consumed, so only a stored TRUE
                        // stops this path.
                        if (b != null ? !b.booleanValue() : true) {
                            savedStateHandle.c(Boolean.TRUE, "auto_save_badge_consumed");
                            if (ArgumentsHelper.hasFlag(imagePreviewArguments, "already_saved")) {
                                final AdLoader selectedIndexState = viewModel2.selectedIndexState;
                                // Example: a current index of 2 is stored back as 3. The value is
                                // read through Number, so it must be numeric.
                                final int n = ((Number) selectedIndexState.getValue()).intValue() + 1;
                                selectedIndexState.set(null, new Integer(n));
                            } else {
                                // Without already_saved, an ImagePreviewLoadCoroutine is launched
                                // on ioDispatcher with the model's resultUri, and nothing in emit
                                // waits for it.
                                CoroutineLauncher.launch(
                                        w0_2.h(viewModel2),
                                        viewModel2.ioDispatcher,
                                        null,
                                        new ImagePreviewLoadCoroutine(
                                                true,
                                                viewModel2,
                                                meContentUiModel.resultUri,
                                                true,
                                                true,
                                                null),
                                        2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final Boolean b2 = (Boolean) o;
                if (b2) {
                    final ImagePreviewViewModel viewModel = this.viewModel;
                    // The isPremium check makes startGeneration run only on a switch from false to
                    // true, so repeated true emissions do nothing.
                    if (!viewModel.isPremium) {
                        viewModel.isPremium = true;
                        ImagePreviewViewModel.startGeneration(viewModel, true, 4);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
