package app.coroutines;

import eldelin.PhotoUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation4.NavDestinationSender;

import ui.RestorationDirections;

/** Opens the paywall from the enhance sources or the colorize dialog, through the result's directions. */
public final class ShowDialogAction implements Function0 {
    public final EntryComposableProvider host;
    public final int kind;

    public ShowDialogAction(EntryComposableProvider entryComposableProvider, int kind) {
        this.kind = kind;
        this.host = entryComposableProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 opens the paywall from "enhance" and kind 1 from "enhance_tools". Other kinds add the
        // colorize destination to the directions' navigation channel.
        switch (this.kind) {
            case 0:
                ((RestorationDirections) this.host.directions).navigate("enhance", null, false);
                return Unit.INSTANCE;
            case 1:
                ((RestorationDirections) this.host.directions).navigate("enhance_tools", null, false);
                return Unit.INSTANCE;
            default:
                RestorationDirections navigator = (RestorationDirections) this.host.directions;
                NavDestinationSender navigationChannel = navigator.getNavigationChannel();
                PhotoUiUtils.addDefaultItem(navigationChannel, "ColorizeDialogDestination");
                return Unit.INSTANCE;
        }
    }
}
