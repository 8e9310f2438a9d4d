/*
 * Zero-argument callbacks for the purchase screen, where the kind number picks which behavior
 * invoke runs against the shared PurchaseViewModel. Some kinds compute values: the product list to
 * show, the analytics flow name, and a remote-config switch for detailed purchase info. Others
 * react to billing outcomes. They log and show a message when billing or a product is unavailable,
 * clear the loading flag before running a weekly or yearly click handler, or track a payment
 * failure under a name chosen from the screen's arguments.
 */
package app.purchase.flow;

import analytics2.Analytics;
import app.encoding.AbstractEncoder;
import app.navigation.state.SavedStateHandleWrapper;
import app.state.LoadingState;
import app.work.ArgumentsHelper;
import premium.PermanentFileSaver;
import prefs.RemoteFlag;
import remoteconfig.NsfwWordsProvider;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

import tap.photo.boost.restoration.R;

public final class SubscriptionFlowAction implements Function0 {
    public final int kind;
    public final PurchaseViewModel presenter;

    public SubscriptionFlowAction(PurchaseViewModel presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        Analytics analytics;
        final PurchaseViewModel purchaseViewModel;
        switch (this.kind) {
            case 0:
                PermanentFileSaver permanentFileSaver = presenter.premiumBenefitsProvider;
                // The max list is used when the remote flag is on or the remote config key
                // show_default_as_max_android is true. The default list is returned only when both
                // are off.
                if (!((RemoteFlag) permanentFileSaver.remoteFlag).isEnabled() && !((NsfwWordsProvider) permanentFileSaver.configProvider).remoteConfig.getBoolean("show_default_as_max_android")) {
                    return (List) permanentFileSaver.defaultItems;
                }
                return (List) permanentFileSaver.maxItems;
            case 1:
                // This kind returns a String, so callers must read the result by kind: a List, a
                // String, a Boolean or Unit.
                return this.presenter.isAvatarOnboarding ? "avatars_cpp" : "main_flow";
            case 2:
                return this.presenter.showDetailedPurchaseInfoRemoteValueProvider.remoteConfig.getBoolean("android_show_detailed_purchase_bottom_info");
            case 3:
                purchaseViewModel = this.presenter;
                analytics = purchaseViewModel.analytics;
                analytics.logEvent("inner_purchase_billing_not_available");
                purchaseViewModel.purchaseDirections.showMessage(R.string.purchase_billing_not_available);
                return Unit.INSTANCE;
            case 4:
                purchaseViewModel = this.presenter;
                analytics = purchaseViewModel.analytics;
                analytics.logEvent("inner_purchase_product_for_billing_not_available");
                purchaseViewModel.purchaseDirections.showMessage(R.string.purchase_billing_product_not_ready);
                return Unit.INSTANCE;
            case 5:
                PurchaseViewModel purchaseViewModel2 = this.presenter;
                // Loading is turned off first, then the weekly plan handler runs; kind 6 does the
                // same with the yearly handler.
                purchaseViewModel2.billingPurchaseProgressProvider.setLoading(false);
                purchaseViewModel2.weeklyClickListener.invoke();
                return Unit.INSTANCE;
            case 6:
                PurchaseViewModel purchaseViewModel3 = this.presenter;
                purchaseViewModel3.billingPurchaseProgressProvider.setLoading(false);
                purchaseViewModel3.yearlyClickListener.invoke();
                return Unit.INSTANCE;
            default:
                final PurchaseViewModel purchaseViewModel4 = this.presenter;
                LoadingState loadingState = purchaseViewModel4.billingPurchaseProgressProvider;
                Analytics analytics2 = purchaseViewModel4.analytics;
                loadingState.setLoading(false);
                SavedStateHandleWrapper arguments = purchaseViewModel4.purchaseSubscriptionArguments;
                // getClass raises a NullPointerException here if the arguments object is missing,
                // before any lookup runs.
                arguments.getClass();
                Integer B = ArgumentsHelper.getIntArgument(arguments, "onOpenDirections");
                // The event choice is ordered. onOpenDirections equal to 1 gives
                // payment_failed_welcome; otherwise a true isDailyLimitScreen gives
                // payment_failed_enhance_limit; otherwise payment_failed_inner is sent with the
                // source location as its location parameter. A missing onOpenDirections falls
                // through to the later checks.
                if (B != null && B.intValue() == 1) {
                    analytics2.track(AbstractEncoder.toRoute("payment_failed_welcome"));
                    return Unit.INSTANCE;
                }
                if (ArgumentsHelper.getBooleanArgument(arguments, "isDailyLimitScreen")) {
                    analytics2.track(AbstractEncoder.toRoute("payment_failed_enhance_limit"));
                    return Unit.INSTANCE;
                }
                analytics2.track(AbstractEncoder.toRouteWithParams("payment_failed_inner", MapsKt.mapOf(TuplesKt.to("location", purchaseViewModel4.getSourceLocation()))));
                return Unit.INSTANCE;
        }
    }
}
