/*
 * Payload of getBalance, carrying the user id and the current balance as an Int.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceResponse(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "current_balance")
    val currentBalance: Int,
)
