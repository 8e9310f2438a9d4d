/*
 * Holds four untyped JSON values, each optional, so any of them may be null or absent in the
 * input.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnhanceStatusArgsModel(
    @Json(name = "enhance")
    val enhance: Any?,
    @Json(name = "restore")
    val restore: Any?,
    @Json(name = "lowlight")
    val lowlight: Any?,
    @Json(name = "focus_value")
    val focusValue: Any?,
)
