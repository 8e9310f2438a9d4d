/*
 * Holds four generation limits, one for each pairing of lite or super tier with a weekly or yearly
 * period, each read from a snake_case JSON key.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.ai_avatars

import app.json2.Json
import app.json2.JsonClass

@JsonClass(generateAdapter = true)
data class TalneRixGenerationLimit(
    @Json(name = "lite_weekly") val liteWeekly: Int,
    @Json(name = "lite_yearly") val liteYearly: Int,
    @Json(name = "super_weekly") val superWeekly: Int,
    @Json(name = "super_yearly") val superYearly: Int,
)
