/*
 * A zero-argument action whose caseIndex chooses what happens. Index 0 sends the host's navigator
 * to the change-image dialog route. Any other index shows an error message through the host's
 * toaster. The host supplies both collaborators, and both branches return Unit.
 */
package app.toolactions;

import app.ai.packwaiting.ScreenDestination;
import app.avatars.nav.TalneRixNavigator;

import toast.Toaster;

import eldelin.PhotoUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeImageAction implements Function0 {

    public final int caseIndex;
    public final ScreenDestination host;

    public ChangeImageAction(ScreenDestination host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                Object nav = host.getDirections();
                String route = "DynamicToolChangeImageDialogDestination";
                // host.directions must be an TalneRixNavigator, or this cast throws
                // ClassCastException.
                PhotoUiUtils.navigate(((TalneRixNavigator) nav).navigator, route);
                return Unit.INSTANCE;
            }
            default: {
                // Every caseIndex other than 0 ends up here, negative values included, and
                // host.toaster must be a Toaster or the cast throws.
                Object handler = host.getToaster();
                int messageResId = tap.photo.boost.restoration.R.string.error_no_image_picker;
                ((Toaster) handler).showError(messageResId);
                return Unit.INSTANCE;
            }
        }
    }
}
