/*
 * Named group of presets within a section, where title is required and items may be null.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresetThemeDto(
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<PresetDto>?
)
