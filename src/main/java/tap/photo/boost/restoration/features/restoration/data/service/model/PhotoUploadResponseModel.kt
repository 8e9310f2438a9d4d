/*
 * A response with a nullable status, id, integer queue and nested args flags, bound to the JSON
 * keys with the same names.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUploadResponseModel(
    @Json(name = "status")
    val status: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "queue")
    val queue: Int?,
    @Json(name = "args")
    val args: PhotoUploadResponseArgsModel?,
)
