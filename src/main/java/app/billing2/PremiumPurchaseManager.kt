/*
 * Records product IDs in two BillingCache preference maps, purchased and excluded, and derives a
 * PaywallLevel from them: SUPER if any owned, non-excluded ID is in ProductIds.newPlans, else LITE
 * for ProductIds.knownPlans, else NONE. premiumFlow gets its value once at construction and is
 * refreshed only by trackPremiumTap, so saving purchases or changing exclusions does not update it
 * by itself. Callers that need the current level call getPremiumStatus directly.
 */
package app.billing2

import analytics2.Analytics
import androidx.core.content.edit
import cache.BillingCache
import app.photo.filterNonNullValues
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import paywall.PaywallLevel
import preferences.PreferenceStore
import app.billing.model.PurchaseModel
import app.store.ProductIds

class PremiumPurchaseManager(
    private val billingCache: BillingCache,
    private val analyticsProvider: Analytics,
    private val appPurchaseTimestampPreferences: PreferenceStore,
    private val devConfig: PreferenceStore
) {

    /**
     * Property initialisers run in declaration order, so billingCache is already set when this
     * first read happens.
     */
    private val premiumStateFlow = MutableStateFlow(
        value = getPremiumStatus()
    )

    val premiumFlow = premiumStateFlow.asStateFlow()

    /** The stored purchases, for the purchase handler that clears them. */
    val storage: BillingCache get() = billingCache

    /**
     * Each ID is stored as both key and value, and each ID gets its own edit; getPremiumStatus
     * only checks that the key is present.
     */
    fun saveProducts(products: List<String>) {
        products.forEach { productId ->
            billingCache.excludedProductsPreferences.edit {
                putString(productId, productId)
            }
        }
    }

    /**
     * All products of the purchase are marked owned, but the single timestamp key is overwritten,
     * so only the latest purchase time is kept.
     */
    fun savePurchase(purchaseModel: PurchaseModel) {
        purchaseModel.products.forEach { productId ->
            billingCache.purchasedProductsPreferences.edit {
                putString(productId, productId)
            }
        }
        appPurchaseTimestampPreferences.preferences.edit {
            putLong("PURCHASE_TIMESTAMP", purchaseModel.purchaseTime)
        }
    }

    fun getOwnedProductIds(): Set<String> {
        // Only purchases the store reported count: no developer flag stands in for a purchase.
        return billingCache.purchasedProductsPreferences.all.filterNonNullValues().keys
    }

    /**
     * Example: owned {a, b}, with a in newPlans but excluded and b in knownPlans and not excluded,
     * gives LITE; an ID that is in both sets and not excluded gives SUPER, because newPlans is
     * checked first.
     */
    fun getPremiumStatus(): PaywallLevel {
        val ownedProductIds = getOwnedProductIds()
        // An owned product only counts while it is absent from the excluded products
        return when {
            ownedProductIds.any {
                it in ProductIds.newPlans && billingCache.excludedProductsPreferences.getString(it, null) == null
            } -> PaywallLevel.SUPER

            ownedProductIds.any {
                it in ProductIds.knownPlans && billingCache.excludedProductsPreferences.getString(it, null) == null
            } -> PaywallLevel.LITE

            else -> PaywallLevel.NONE
        }
    }

    /**
     * Only exclusions are removed; purchased entries stay, so an owned product that is no longer
     * excluded counts again.
     */
    fun removeProducts(products: List<String>) {
        products.forEach { valueToDelete ->
            billingCache.excludedProductsPreferences.edit {
                remove(valueToDelete)
            }
        }
    }

    /**
     * The level is recomputed before it is emitted, so collectors see any changes saved since the
     * last tap.
     */
    suspend fun trackPremiumTap() {
        val premiumLevel = getPremiumStatus()
        premiumStateFlow.emit(premiumLevel)
        analyticsProvider.track(premiumLevel.value, "tap_premium")
    }

    /** Whether the store's purchases alone make the user premium. */
    fun isPremiumBasedOnPurchase(): Boolean = getPremiumStatus().isPremium()
}
