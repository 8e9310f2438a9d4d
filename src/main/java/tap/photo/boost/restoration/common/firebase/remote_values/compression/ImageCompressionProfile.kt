/*
 * Holds one compression profile from JSON: an integer resolution and an integer quality, and both
 * are required.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.compression

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageCompressionProfile(
    @Json(name = "resolution")
    val resolution: Int,
    @Json(name = "quality")
    val quality: Int,
)
