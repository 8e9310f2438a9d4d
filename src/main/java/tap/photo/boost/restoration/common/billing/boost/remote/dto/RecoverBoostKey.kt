/*
 * Holds one key sent for boost recovery: required type and value, plus an optional product id that
 * defaults to null.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverBoostKey(
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: String,
    @Json(name = "product_id") val productId: String? = null,
)
