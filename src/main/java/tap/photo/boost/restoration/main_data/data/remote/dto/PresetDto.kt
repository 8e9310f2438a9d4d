/*
 * One preset item decoded from JSON, where name and prompt_id are required and the image, image2
 * and video keys map to file-name fields.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresetDto(
    @Json(name = "name")      val name: String,
    @Json(name = "image")     val imageFileName: String?,
    @Json(name = "image2")     val image2FileName: String?,
    @Json(name = "video")     val videoFileName: String?,
    @Json(name = "gender")    val gender: String?,
    @Json(name = "model")     val model: String?,
    @Json(name = "prompt_id") val promptId: String
)
