package cache

import android.content.SharedPreferences

/**
 * The products the store reported as bought, and those taken away since (refunded, expired);
 * each product id is stored as its own key.
 */
class BillingCache(
    val purchasedProductsPreferences: SharedPreferences,
    val excludedProductsPreferences: SharedPreferences,
) {
    /** The bought products, under the name the purchase handler clears them by. */
    val billingPreferences: SharedPreferences get() = purchasedProductsPreferences

    /** The products taken away, from which the handler removes the plan ids. */
    val preferences: SharedPreferences get() = excludedProductsPreferences
}
