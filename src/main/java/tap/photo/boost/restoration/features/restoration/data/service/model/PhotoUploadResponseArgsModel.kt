/*
 * Three nullable flags, enhance, restore and lowlight, bound to the JSON keys with the same names.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUploadResponseArgsModel(
    @Json(name = "enhance")
    val enhance: Boolean?,
    @Json(name = "restore")
    val restore: Boolean?,
    @Json(name = "lowlight")
    val lowlight: Boolean?,
)
