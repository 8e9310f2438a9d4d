/*
 * One section of the main data as decoded from JSON, where tool and ui_type are required, every
 * other field may be missing or null, and themes holds nested preset groups.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSectionDto(
    @Json(name = "tool")    val tool: String,
    @Json(name = "title")   val title: String?,
    @Json(name = "model")   val model: String?,
    @Json(name = "ui_type") val uiType: String,
    @Json(name = "event_name") val eventName: String?,
    @Json(name = "face_crop") val faceCrop: Boolean?,
    @Json(name = "boost")   val boost: Int?,
    @Json(name = "themes")  val themes: List<PresetThemeDto>?
)
