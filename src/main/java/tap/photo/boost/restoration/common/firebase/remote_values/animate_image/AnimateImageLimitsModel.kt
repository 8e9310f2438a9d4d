/*
 * Declares six Int limits for the animate-image feature, split into free and pro tiers over daily,
 * monthly and lifetime periods; freeDaily defaults to 10 and the rest to -1.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.animate_image

import fn.Json
import fn.JsonClass

@JsonClass(generateAdapter = true)
data class AnimateImageLimitsModel(
    @param:Json(name = "free_daily") val freeDaily: Int = 10,
    @param:Json(name = "free_monthly") val freeMonthly: Int = -1,
    @param:Json(name = "free_lifetime") val freeLifetime: Int = -1,
    @param:Json(name = "pro_daily") val proDaily: Int = -1,
    @param:Json(name = "pro_monthly") val proMonthly: Int = -1,
    @param:Json(name = "pro_lifetime") val proLifetime: Int = -1
)
