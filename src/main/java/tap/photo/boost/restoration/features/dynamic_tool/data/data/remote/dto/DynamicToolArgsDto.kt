/*
 * Carries the optional prompt id, which Moshi maps to the JSON key prompt_id.
 */
package tap.photo.boost.restoration.features.dynamic_tool.data.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicToolArgsDto(
    @Json(name = "prompt_id")
    val promptId: String?,
)
