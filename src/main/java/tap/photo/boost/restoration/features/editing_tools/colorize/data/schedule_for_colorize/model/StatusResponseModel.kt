/*
 * Holds a status string and a list of file strings parsed from JSON; either may be null.
 */
package tap.photo.boost.restoration.features.editing_tools.colorize.data.schedule_for_colorize.model

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponseModel(
    @Json(name = "status")
    val status: String?,

    @Json(name = "files")
    val files: List<String>?,
)
