/*
 * Holds free and pro daily, monthly and lifetime limits under snake_case JSON keys, defaulting in
 * declaration order to 5, -1, 10, 20, -1 and 100.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.image_generation

import fn.q_2
import fn.u_2

@u_2(generateAdapter = true)
data class ImageGenerationLimitsModel(
    @q_2(name = "free_daily") val freeDaily: Int = 5,
    @q_2(name = "free_monthly") val freeMonthly: Int = -1,
    @q_2(name = "free_lifetime") val freeLifetime: Int = 10,
    @q_2(name = "pro_daily") val proDaily: Int = 20,
    @q_2(name = "pro_monthly") val proMonthly: Int = -1,
    @q_2(name = "pro_lifetime") val proLifetime: Int = 100
)
