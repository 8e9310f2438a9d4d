/*
 * Server reply to a recovery request: whether recovery happened, the user id it applies to, and a
 * balance.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverBoostResponse(
    @Json(name = "recovered") val recovered: Boolean,
    @Json(name = "user_id") val userId: String,
    @Json(name = "balance") val balance: Int,
)
