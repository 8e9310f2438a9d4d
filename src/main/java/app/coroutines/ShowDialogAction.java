package app.coroutines;

import eldelin.PhotoUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation3.NavigationChannel;

import ui.DialogDestinationHolder;

/** Navigates to the enhance screens or opens the colorize dialog. */
public final class ShowDialogAction implements Function0 {
    public final EntryComposableProvider host;
    public final int kind;

    public ShowDialogAction(EntryComposableProvider entryComposableProvider, int kind) {
        this.kind = kind;
        this.host = entryComposableProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 navigates to "enhance" and kind 1 to "enhance_tools". Other kinds add the
        // colorize destination to the channel instead of navigating.
        switch (this.kind) {
            case 0:
                ((DialogDestinationHolder) this.host.directions).navigate("enhance", null, false);
                return Unit.INSTANCE;
            case 1:
                ((DialogDestinationHolder) this.host.directions).navigate("enhance_tools", null, false);
                return Unit.INSTANCE;
            default:
                DialogDestinationHolder navigator = (DialogDestinationHolder) this.host.directions;
                NavigationChannel navigationChannel = (NavigationChannel) navigator.channel;
                PhotoUiUtils.addDefaultItem(navigationChannel, "ColorizeDialogDestination");
                return Unit.INSTANCE;
        }
    }
}
