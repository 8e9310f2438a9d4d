/*
 * Carries the settings for an enhance request as a JSON object: seven nullable options plus a
 * required user_type string, with the blur property stored under the "focus" key.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnhanceArgsModel(
    @Json(name = "enhance")
    val enhance: Boolean?,

    @Json(name = "lowlight")
    val lowlight: Any?,

    @Json(name = "upsampler")
    val upsampler: Boolean?,

    @Json(name = "restore")
    val restore: Boolean?,

    @Json(name = "face_restorator")
    val faceRestorator: String?,

    @Json(name = "focus")
    val blur: Boolean?,

    @Json(name = "focus_value")
    val focusValue: Float?,

    @Json(name = "user_type")
    val userType : String
)
