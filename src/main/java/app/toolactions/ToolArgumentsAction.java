/*
 * With caseIndex 0, it reads a preset cost from the dynamic tool arguments and asks the boost
 * state whether that cost can be afforded. If it cannot, it builds a destination route from the
 * cost plus the event, preset and title strings and navigates there. If it can, it records a
 * regenerate analytics event and reloads the current image. Any other caseIndex only calls
 * refresh.
 */
package app.toolactions;

import app.avatars.nav.TalneRixNavigator;
import app.bitmap3.ImageSaveViewModel;
import app.encoding.AbstractEncoder;
import app.nav.dynamic.DynamicToolArgsViewModel;
import app.navigation.DestinationSpec;
import app.work.ArgumentsHelper;

import eldelin.PhotoUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolArgumentsAction implements Function0 {

    public final int caseIndex;
    public final ImageSaveViewModel viewModel;

    public ToolArgumentsAction(ImageSaveViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                ImageSaveViewModel model = this.viewModel;
                DynamicToolArgsViewModel args = model.dynamicToolArgumentsViewModel;

                Integer boostCost = ArgumentsHelper.getInt(args, "presetBoostCost");
                // A missing presetBoostCost counts as 0, so canAfford(0) decides; a stored 5 gives
                // cost 5.
                int cost = boostCost != null ? boostCost.intValue() : 0;

                boolean afforded = model.localBoostStateProvider.canAfford(cost);

                // afforded is read once, so exactly one of the two following blocks runs.
                if (!afforded) {
                    TalneRixNavigator nav = model.dynamicToolDirections;
                    DynamicToolArgsViewModel toolArgs = args;

                    String eventName = ArgumentsHelper.getString(toolArgs, "eventName");
                    // The route requires eventName, but presetName and title may be null and are
                    // passed on unchanged.
                    if (eventName == null) {
                        throw new IllegalArgumentException("DynamicToolArgumentsViewModel eventName should not be null");
                    }

                    String presetName = ArgumentsHelper.getString(toolArgs, "presetName");

                    String title = ArgumentsHelper.getString(toolArgs, "title");

                    String route = DestinationSpec.buildRoute(cost, eventName, presetName, title);
                    PhotoUiUtils.navigate(nav.navigator, route);
                }

                if (afforded) {
                    ImageSaveViewModel vm = model;
                    // The event name is ai_image_save_regenerate, with parameters taken from
                    // buildAnalyticsParams.
                    model.analytics.track(AbstractEncoder.buildEvent("ai_image_save".concat("_regenerate"), vm.buildAnalyticsParams()));

                    model.reloadImage(model.imageUri);
                }

                return Unit.INSTANCE;
            }
            default: {
                ImageSaveViewModel model = this.viewModel;
                model.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
