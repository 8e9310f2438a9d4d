/*
 * Function0 that logs one fixed analytics route through the DialogHost. Variant 0 logs the
 * share-dismiss event, 1 logs the share-fail event, and 2 and every other value log the
 * enhance-start event. Each call returns Unit.
 */
package app.welratro;

import app.common.AppUtils;
import app.ui.util.MiscUtils;
import dialogs.DialogHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsEvent implements Function0 {
    public final int variant;

    public final DialogHost tracker;

    public AnalyticsEvent(DialogHost dialogHost, int i) {
        this.variant = i;
        this.tracker = dialogHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MiscUtils.logEvent(this.tracker, AppUtils.toSimpleRoute("ads_saved_share_dismiss"));
                break;
            case 1:
                MiscUtils.logEvent(this.tracker, AppUtils.toSimpleRoute("ads_saved_share_fail"));
                break;
            case 2:
                MiscUtils.logEvent(this.tracker, AppUtils.toSimpleRoute("ads_enhance_start"));
                break;
            default:
                MiscUtils.logEvent(this.tracker, AppUtils.toSimpleRoute("ads_enhance_start"));
                break;
        }
        return Unit.INSTANCE;
    }
}
