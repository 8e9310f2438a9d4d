/*
 * Status of a user as read from JSON: the active flag and subscription type are required, while
 * message and custom parameters may be absent or null.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeZaUserStatus(
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "subscriptionType") val subscriptionType: String,
    @Json(name = "message") val message: String?,
    @Json(name = "customParameters") val customParameters: EvmeZaCustomParameters?
)
