/*
 * Sets up the subscription paywall. At construction it picks the yearly and weekly plan ids for
 * the paywall experiment variant. Once the billing client reports a connection, it subscribes a
 * yearly and a weekly offer listener and logs a paywall-created event tagged with the experiment
 * id. The four product flows start as null and are exposed read-only for the screen.
 */
package tap.photo.boost.restoration.features.purchase.data

import analytics.AnalyticsProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingClientStateHolder
import com.android.billingclient.api.ProductDetails
import experiments.ExperimentStateHolder
import experiments.PaywallVariant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.EventLoggerArgs
import paywall.OfferListener
import purchases.BillingPurchaseFlow

class PurchaseSubscriptionViewModel(
    private val billingPurchaseFlow: BillingPurchaseFlow,
    private val billingClientStateHolder: BillingClientStateHolder,
    private val eventLogger: EventLoggerArgs,
    private val analyticsProvider: AnalyticsProvider,
    experimentState: ExperimentStateHolder,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Sent with the paywall-created event.
     */
    private val experimentId = "10_11_2023_plans_inside_test"

    private val monthlyPlanId = "2023.05.04.choose.month.7.99.3d"
    private val discountPlanId = "pb-23-05-04-choose-mo-limit-discount-3-99-3d"

    /**
     * Both lateinit ids are assigned in each of the four variant branches of init. Reading one
     * before init finishes would throw UninitializedPropertyAccessException.
     */
    private lateinit var yearlyPlanId: String
    private lateinit var weeklyTrialPlanId: String
    /**
     * Non-null only for variant B.
     */
    private var weeklyNoTrialPlanId: String? = null

    private val mutableYearlyProduct = MutableStateFlow<ProductDetails?>(null)
    val yearlyProduct = mutableYearlyProduct.asStateFlow()

    private val mutableWeeklyProduct = MutableStateFlow<ProductDetails?>(null)
    val weeklyProduct = mutableWeeklyProduct.asStateFlow()

    private val mutableMonthlyProduct = MutableStateFlow<ProductDetails?>(null)
    val monthlyProduct = mutableMonthlyProduct.asStateFlow()

    private val mutableTrialProduct = MutableStateFlow<ProductDetails?>(null)
    val trialProduct = mutableTrialProduct.asStateFlow()

    /**
     * Each listener gets this view model and a distinct number, 0 for the yearly listener and 1
     * for the weekly one.
     */
    private val yearlyOfferListener = OfferListener(this, 0)

    private val weeklyOfferListener = OfferListener(this, 1)

    /**
     * True only in variant B, the one variant with a no-trial weekly id.
     */
    private var hasTrial: Boolean = false

    init {

        // The variant is read once here. A later change to the experiment state does not alter the
        // chosen ids.
        when (experimentState.variant.value) {
            PaywallVariant.CONTROL -> {
                yearlyPlanId = "default-19-99-yearly"
                weeklyTrialPlanId = "default-4-99-weekly-trial3"
                weeklyNoTrialPlanId = null
                hasTrial = false
            }

            PaywallVariant.B -> {
                yearlyPlanId = "b-19-99-yearly"
                weeklyTrialPlanId = "b-3-99-weekly-trial3"
                weeklyNoTrialPlanId = "b-3-99-weekly-no-trial"
                hasTrial = true
            }

            PaywallVariant.C -> {
                yearlyPlanId = "c-19-99-yearly"
                weeklyTrialPlanId = "c-3-99-weekly-trial3"
                weeklyNoTrialPlanId = null
                hasTrial = false
            }

            PaywallVariant.A -> {
                yearlyPlanId = "a-19-99-yearly"
                weeklyTrialPlanId = "a-4-99-weekly-trial-3"
                weeklyNoTrialPlanId = null
                hasTrial = false
            }
        }

        viewModelScope.launch {
            // Suspends until the connection flow emits true. If it never does, the listeners are
            // not subscribed and no event is logged before the scope is cancelled.
            billingClientStateHolder.isConnected.filter { it }.first()
            yearlyOfferListener.subscribe()
            weeklyOfferListener.subscribe()

            // Logged once per view model, after both listeners have subscribed.
            eventLogger.logBillingEvent(
                BillingEventLogger.PaywallCreatedEvent(experimentId = experimentId),
                BillingEventLogger.AppsFlyerPaywallCreatedEvent.TAG,
            )
        }
    }

    /**
     * Valid only after init has run the variant when.
     */
    fun getWeeklyTrialPlanId() = weeklyTrialPlanId
}
