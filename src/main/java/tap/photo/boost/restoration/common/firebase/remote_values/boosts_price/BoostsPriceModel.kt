/*
 * Holds four nullable integer prices, one per JSON key; the property mivoVia is read from and
 * written to the ai_video key.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.boosts_price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up BoostsPriceModelJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class BoostsPriceModel(
    @Json(name = "enhance") val enhance: Int?,
    @Json(name = "ai_image") val aiImage: Int?,
    @Json(name = "ai_video") val mivoVia: Int?,
    @Json(name = "animate_image") val animateImage: Int?
)
