package cache

import android.content.SharedPreferences

/**
 * The products the store reported as bought, and those taken away since (refunded, expired);
 * each product id is stored as its own key.
 */
class BillingCache(
    val purchasedProductsPreferences: SharedPreferences,
    val excludedProductsPreferences: SharedPreferences,
)
