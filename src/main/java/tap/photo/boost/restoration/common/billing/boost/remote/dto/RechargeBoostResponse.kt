/*
 * Immutable record of two Int balances and a Boolean flag, all required and keyed by their o_2
 * names.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.o_2
import app.json2.s_2

@s_2(generateAdapter = true)
data class RechargeBoostResponse(
    @o_2(name = "old_balance") val oldBalance: Int,
    @o_2(name = "new_balance") val newBalance: Int,
    @o_2(name = "success") val success: Boolean,
)
