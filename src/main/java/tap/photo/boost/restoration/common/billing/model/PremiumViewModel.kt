/*
 * Gives the UI premium status and purchase-success events. The status is built by
 * PremiumStateFactory from the purchase handler and this view model, and the success flow is taken
 * straight from the event.
 */
package tap.photo.boost.restoration.common.billing.model

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.p0_2

import premiumhandler.BillingPurchasePremiumHandler

import premiumstate.PremiumStateFactory

import purchaseevents.BillingPurchaseSuccessEvent

class PremiumViewModel(
    billingPurchasePremiumHandler: BillingPurchasePremiumHandler,
    billingPurchaseSuccessEvent: BillingPurchaseSuccessEvent,
) : ViewModel() {
  /**
   * Built once at construction, so every reader of premiumState shares this one instance.
   */
  val premiumState: p0_2 = PremiumStateFactory.create(billingPurchasePremiumHandler, this)
  val purchaseSuccess: d_2 = billingPurchaseSuccessEvent.successFlow
}
