/*
 * Holds three integers under JSON keys low, average and high; its adapter requires all three when
 * reading.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.display_image_resolution

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResolutionsByPerformance(
    @Json(name = "low") val low: Int,
    @Json(name = "average") val average: Int,
    @Json(name = "high") val high: Int
)
