/*
 * Holds one background entry parsed from JSON: a sort order, thumbnail and image strings, and a
 * blend mode, each optional.
 */
package tap.photo.boost.restoration.features.editing_tools.background.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundDto(
    @Json(name = "order") val order: Int?,
    @Json(name = "thumb") val thumb: String?,
    @Json(name = "img") val img: String?,
    @Json(name = "blendMode") val blendMode: String?
)
