/*
 * Defers a save. Invoking it passes the stored permission requester, save view model and nav
 * arguments to MivoViaNavEntry.startVideoGeneration and returns Unit. Both kinds make exactly the
 * same call, so kind has no effect on behaviour.
 */
package app.mivovia;

import app.gallery.SaveViewModel;

import app.mivovia.navargs.MivoViaDestinationNavArguments;

import app.permissions.PermissionRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveDispatchAction implements Function0 {
    public final int kind;
    /**
     * The field named settings holds the PermissionRequester passed in as permissionState.
     */
    public final PermissionRequester settings;
    public final SaveViewModel viewModel;
    public final MivoViaDestinationNavArguments saveRequest;

    public SaveDispatchAction(PermissionRequester permissionState, SaveViewModel saveViewModel, MivoViaDestinationNavArguments saveRequest, int i) {
        this.kind = i;
        this.settings = permissionState;
        this.viewModel = saveViewModel;
        this.saveRequest = saveRequest;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MivoViaNavEntry.startVideoGeneration(settings, viewModel, saveRequest);
                break;
            default:
                MivoViaNavEntry.startVideoGeneration(settings, viewModel, saveRequest);
                break;
        }
        return Unit.INSTANCE;
    }
}
