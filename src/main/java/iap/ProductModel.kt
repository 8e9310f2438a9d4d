/*
 * Holds one store product's details and picks a subscription offer by product id and an optional
 * base plan, optionally requiring a zero-priced phase for a free trial.
 */
package iap

import app.billing.model.OneTimePurchaseOfferDetailsModel
import billing2.SubscriptionModel
import com.android.billingclient.api.ProductDetails

data class ProductModel(
	val productId: String,
	val productType: String,
	val name: String,
	val description: String,
	val title: String,
	val isSub: Boolean,
	val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetailsModel?,
	val subscriptionOfferDetails: List<SubscriptionModel>?,
	val productDetails: ProductDetails
) {
	/**
	 * Returns the first match in list order; returns null when there are no subscription offers or
	 * none fits. A null basePlanId accepts any base plan.
	 */
	fun findOffer(productId: String, basePlanId: String?, isFreeTrial: Boolean): SubscriptionModel? {
		return subscriptionOfferDetails?.firstOrNull { offer ->
			if (isFreeTrial && !offer.pricing.any { price -> price.priceMicros == 0L }) {
				// free trial not available for this offer
				false
			} else {
				offer.productId == productId && (basePlanId == null || offer.basePlanId == basePlanId)
			}
		}
	}
}
