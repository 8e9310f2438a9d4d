package premium2

import app.billing2.PremiumPurchaseManager
import app.store.ProductIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import paywall.PaywallLevel
import telterel.TelteRelStore

class PremiumStatus(
	applicationScope: CoroutineScope,
	private val billingPurchasePremiumHandler: PremiumPurchaseManager,
	private val evmeZaPremiumHandler: TelteRelStore
) {
	/**
	 * Merges billing and web to the higher level. Reads NONE until both sources have emitted,
	 * because combine waits for each.
	 */
	val premiumState: StateFlow<PaywallLevel> = billingPurchasePremiumHandler.premiumFlow.combine(
		evmeZaPremiumHandler.premiumStateReadOnly,
		::maxOfPairs
	).stateIn(applicationScope, SharingStarted.Eagerly, PaywallLevel.NONE)
	/**
	 * Derived from premiumState, so it may briefly lag it; reads false before the first merged
	 * level.
	 */
	val premiumFlow: StateFlow<Boolean> =
		premiumState.map { p ->
			p.isPremium()
		}.stateIn(applicationScope, SharingStarted.Eagerly, false)

	fun getPremiumState(): PaywallLevel {
		return premiumState.value
	}

	fun isPremium(): Boolean {
		return premiumState.value.isPremium()
	}

	fun isPremiumRenewable(): Boolean {
		return premiumState.value.isRenewable()
	}

	fun isTelteRel(): Boolean {
		return evmeZaPremiumHandler.premiumStateReadOnly.value.isPremium()
	}

	/**
	 * From billing, only promo plan products count; any web premium also counts.
	 */
	fun hasPremiumProduct(): Boolean {
		for(skuId in billingPurchasePremiumHandler.getOwnedProductIds()){
			if (ProductIds.promoPlans.any { it.first == skuId }) return true
		}
		if (isTelteRel()) return true
		return false
	}

	/** The store's side of the status (the paywall asks it whether a purchase made the user premium). */
	val billingHandler: PremiumPurchaseManager get() = billingPurchasePremiumHandler

	/** The store's level alone, and the web side (the premium view model reads both). */
	val billingPremiumState: StateFlow<PaywallLevel> get() = billingPurchasePremiumHandler.premiumFlow
	val webHandler: TelteRelStore get() = evmeZaPremiumHandler

	/** Whether the user is premium (the gallery's save reads it: a free user's images get the watermark). */
	fun isEnabled(): Boolean = isPremium()

	/** Whether the subscription is active (the batch gallery is locked, its pages watermarked, without it). */
	fun isActive(): Boolean = isPremium()
}
