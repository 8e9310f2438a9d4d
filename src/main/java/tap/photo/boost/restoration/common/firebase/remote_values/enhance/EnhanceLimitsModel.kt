/*
 * Holds free and pro limits for daily, monthly and lifetime periods, each read from the snake_case
 * JSON key in its annotation; freeDaily defaults to 10 and the other five to -1.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.enhance

import fn.q_2
import fn.u_2

@u_2(generateAdapter = true)
data class EnhanceLimitsModel(
    @q_2(name = "free_daily") val freeDaily: Int = 10,
    @q_2(name = "free_monthly") val freeMonthly: Int = -1,
    @q_2(name = "free_lifetime") val freeLifetime: Int = -1,
    @q_2(name = "pro_daily") val proDaily: Int = -1,
    @q_2(name = "pro_monthly") val proMonthly: Int = -1,
    @q_2(name = "pro_lifetime") val proLifetime: Int = -1
)
