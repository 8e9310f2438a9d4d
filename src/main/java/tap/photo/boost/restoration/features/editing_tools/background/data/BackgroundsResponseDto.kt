/*
 * Wraps the backgrounds payload: a map from keys to background entries, null when the field is
 * absent.
 */
package tap.photo.boost.restoration.features.editing_tools.background.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundsResponseDto(
    @Json(name = "filters") val filters: Map<String, BackgroundDto>?
)
