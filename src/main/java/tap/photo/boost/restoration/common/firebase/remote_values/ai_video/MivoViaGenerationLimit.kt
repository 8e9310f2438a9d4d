/*
 * Holds three generation limits; the pro and max JSON keys map to the lite and super premium
 * properties.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.ai_video

import app.json2.Json
import app.json2.JsonClass

@JsonClass(generateAdapter = true)
data class MivoViaGenerationLimit(
    @Json(name = "free_per_user") val freePerUser: Int,
    @Json(name = "pro_per_week") val litePremiumPerWeek: Int,
    @Json(name = "max_per_week") val superPremiumPerWeek: Int,
)
