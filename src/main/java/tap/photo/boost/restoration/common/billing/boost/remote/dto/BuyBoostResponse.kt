/*
 * Immutable record of a user id and three Int figures, each bound to the JSON key in its o_2, with
 * none defaulted.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.o_2
import app.json2.s_2

@s_2(generateAdapter = true)
data class BuyBoostResponse(
    @o_2(name = "user_id") val userId: String,
    @o_2(name = "old_balance") val oldBalance: Int,
    @o_2(name = "added_boost") val addedBoost: Int,
    @o_2(name = "new_balance") val newBalance: Int,
)
