/*
 * Wraps the user id that the JSON carries under the zUserId key.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeZaUserId(
    @Json(name = "zUserId") val userId: String
)
