/*
 * Callback that, when run, passes the view model and an ads route to ComposeUtils.launchIntent,
 * choosing the route by caseIndex, and returns Unit.
 */
package app.saved;

import app.analytics.ProcessingViewModel;
import app.encoding.AbstractEncoder;
import app.util4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedShareDismissAction implements Function0 {
    // 0 reports the dismiss event, any other value the failure event.
    public final int caseIndex;
    public final ProcessingViewModel viewModel;

    public SavedShareDismissAction(ProcessingViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The route is rebuilt by AbstractEncoder.toRoute on every call rather than
                // stored.
                ComposeUtils.launchIntent(this.viewModel, AbstractEncoder.toRoute("ads_saved_share_dismiss"));
                return Unit.INSTANCE;
            default:
                ComposeUtils.launchIntent(this.viewModel, AbstractEncoder.toRoute("ads_saved_share_fail"));
                return Unit.INSTANCE;
        }
    }
}
