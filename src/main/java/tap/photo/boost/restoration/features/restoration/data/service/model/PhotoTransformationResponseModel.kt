/*
 * A response with nullable status and files fields, bound to the JSON keys "status" and "files".
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoTransformationResponseModel(
    @Json(name = "status")
    val status: String?,
    @Json(name = "files")
    val files: List<String?>?,
)
