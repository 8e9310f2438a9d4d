/*
 * Body for buyBoost. It carries the purchase token and product id, and platform is "android"
 * unless the caller passes another value.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyBoostRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "platform")
    val platform: String = "android",
    @Json(name = "purchase_token")
    val purchaseToken: String,
    @Json(name = "product_id")
    val productId: String,
)
