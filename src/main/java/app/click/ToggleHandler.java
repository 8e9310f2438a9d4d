/*
 * Handles a Boolean toggle event. loadingState is always set to false first. Then true sets
 * expandedState to true, while false opens the video preview through
 * ScreenDestination.openVideoPreview, passing the screen model, its pending transformation and the
 * held collaborators and states.
 */
package app.click;

import app.dispatch.i1_2;
import mivovia.MivoViaViewModel;
import app.ai.packwaiting.ScreenDestination;
import app.player.PlayerPoolViewModel;
import app.preview.nav.BackStackEntryBundle;
import app.preview.nav.VideoPreviewNavigator;
import ui.model.PresetUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler
        implements Function1 {

    public final i1_2 loadingState;
    public final i1_2 expandedState;
    public final PlayerPoolViewModel screenModel;
    public final ScreenDestination navigator;
    public final MivoViaViewModel analytics;
    public final BackStackEntryBundle resourceProvider;
    public final VideoPreviewNavigator dispatcher;
    public final i1_2 scrollState;
    public final i1_2 selectedState;
    public final i1_2 errorState;

    public ToggleHandler(i1_2 loadingState,
                         i1_2 expandedState,
                         PlayerPoolViewModel screenModel,
                         ScreenDestination navigator,
                         MivoViaViewModel analytics,
                         BackStackEntryBundle resourceProvider,
                         VideoPreviewNavigator dispatcher,
                         i1_2 scrollState,
                         i1_2 selectedState,
                         i1_2 errorState) {
        this.loadingState = loadingState;
        this.expandedState = expandedState;
        this.screenModel = screenModel;
        this.navigator = navigator;
        this.analytics = analytics;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.scrollState = scrollState;
        this.selectedState = selectedState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean: anything else throws ClassCastException and
        // null throws NullPointerException, both before any state changes.
        boolean isExpand = ((Boolean) obj).booleanValue();
        // Done before branching so both outcomes leave loadingState false.
        this.loadingState.setValue(Boolean.FALSE);

        if (isExpand) {
            this.expandedState.setValue(Boolean.TRUE);
        } else {
            PlayerPoolViewModel model = this.screenModel;
            // Read at the moment of the call, so the preview gets whatever transformation is
            // pending now; the cast requires the value to be a PresetUiModel or null.
            PresetUiModel transform = (PresetUiModel) model.pendingTransformation.getValue();
            // Only transform and the final true are not taken from fields; scrollState,
            // selectedState and errorState are handed over as they are.
            ScreenDestination.openVideoPreview(this.navigator, model, this.analytics, this.resourceProvider, this.dispatcher, this.scrollState, this.selectedState, this.errorState, transform, true);
        }
        return Unit.a;
    }
}
