/*
 * Body for getBalance: a single user_id field, serialized by Moshi.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceRequest(
    @Json(name = "user_id")
    val userId: String,
)
