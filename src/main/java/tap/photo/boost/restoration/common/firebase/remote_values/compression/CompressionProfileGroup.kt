/*
 * Holds one group of compression settings read from JSON: an optional file-size threshold in
 * megabytes and a required list of profiles.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.compression

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompressionProfileGroup(
    @Json(name = "no_compression_max_file_size_mb")
    val noCompressionMaxFileSizeMb: Double?,
    @Json(name = "profiles")
    val profiles: List<ImageCompressionProfile>,
)
