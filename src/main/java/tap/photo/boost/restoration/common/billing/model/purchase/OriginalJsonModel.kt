/*
 * Mirrors a flat JSON object of purchase fields, each mapped to a property of the same name
 * through @Json. Every property is nullable, so the model can be built from any subset of these
 * keys.
 */
package tap.photo.boost.restoration.common.billing.model.purchase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginalJsonModel(
    @Json(name = "acknowledged")
    val acknowledged: Boolean?,
    @Json(name = "autoRenewing")
    val autoRenewing: Boolean?,
    @Json(name = "orderId")
    val orderId: String?,
    @Json(name = "packageName")
    val packageName: String?,
    @Json(name = "productId")
    val productId: String?,
    @Json(name = "purchaseState")
    val purchaseState: Int?,
    @Json(name = "purchaseTime")
    val purchaseTime: Long?,
    @Json(name = "purchaseToken")
    val purchaseToken: String?,
    @Json(name = "quantity")
    val quantity: Int?
)
