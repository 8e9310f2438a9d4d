/*
 * Top-level main data response, made of an optional update timestamp and an optional list of home
 * sections.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainDataDto(
    @Json(name = "last_updated_timestamp") val lastUpdatedTimestamp: Long?,
    @Json(name = "sections")               val sections: List<HomeSectionDto>?
)
