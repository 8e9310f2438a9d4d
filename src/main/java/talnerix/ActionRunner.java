/*
 * A callback that refreshes the view model's presets when invoked. The id picks a switch branch,
 * and each branch calls refreshPresets.
 */
package talnerix;

import ai.avatars.couple.TalneRixViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int id;
    public final TalneRixViewModel viewModel;

    public ActionRunner(TalneRixViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 or 1 falls to the default branch, which also refreshes the presets.
        switch (this.id) {
            case 0:
                this.viewModel.refreshPresets();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.refreshPresets();
                return Unit.INSTANCE;
            default:
                this.viewModel.refreshPresets();
                return Unit.INSTANCE;
        }
    }
}
