/*
 * Carries four untyped, nullable enhance status arguments under the JSON names given in the
 * annotations. Any of them left unset stays null.
 */
package tap.photo.boost.restoration.features.restoration.data.model.dto

import fn.Json
import fn.JsonClass

@JsonClass(generateAdapter = true)
data class EnhanceStatusArgsModel(
    @Json(name = "enhance")
    val enhance: Any? = null,
    @Json(name = "restore")
    val restore: Any? = null,
    @Json(name = "lowlight")
    val lowlight: Any? = null,
    @Json(name = "focus_value")
    val focusValue: Any? = null,

    )
