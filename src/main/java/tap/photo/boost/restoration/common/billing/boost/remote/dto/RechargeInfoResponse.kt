/*
 * Holds the recharge state read from a JSON object: the current balance, the recharge limit, two
 * rechargeable flags and the seconds until the next recharge, each property mapped to its JSON key
 * through @Json.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeInfoResponse(
    @Json(name = "current_balance")
    val currentBalance: Int,

    @Json(name = "recharge_limit")
    val rechargeLimit: Int,

    @Json(name = "rechargeable")
    val rechargeable: Boolean,

    @Json(name = "rechargeable_now")
    val rechargeableNow: Boolean,

    @Json(name = "next_recharge_in_seconds")
    val nextRechargeSecs: Int
)
