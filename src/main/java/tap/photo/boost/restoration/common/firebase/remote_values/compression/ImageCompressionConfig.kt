/*
 * Holds two compression profile groups read from JSON, one under wifi and one under non_wifi, and
 * both are required.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.compression

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageCompressionConfig(
    @Json(name = "wifi")
    val wifi: CompressionProfileGroup,
    @Json(name = "non_wifi")
    val nonWifi: CompressionProfileGroup,
)
