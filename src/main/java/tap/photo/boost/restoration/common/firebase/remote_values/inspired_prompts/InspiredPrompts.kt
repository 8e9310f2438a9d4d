/*
 * Holds prompt string lists under JSON keys image and video, and the adapter requires both keys.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.inspired_prompts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InspiredPrompts(
    @Json(name = "image") val imagePrompts: List<String>,
    @Json(name = "video") val videoPrompts: List<String>
)
