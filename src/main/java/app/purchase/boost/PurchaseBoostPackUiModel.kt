/*
 * Display data for one purchasable boost pack; bonusBoost may be null.
 */
package app.purchase.boost

data class PurchaseBoostPackUiModel(
    val productId: String,
    val imageRes: Int,
    val baseBoost: Int,
    val bonusBoost: Int?,
    val isMostPopular: Boolean,
    val priceText: String,
)
