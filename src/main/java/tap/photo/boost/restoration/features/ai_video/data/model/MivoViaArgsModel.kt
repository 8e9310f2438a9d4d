/*
 * Carries the single required prompt string, mapped to the JSON key "prompt".
 */
package tap.photo.boost.restoration.features.ai_video.data.model

import com.squareup.moshi.Json
import q8.JsonClass

@JsonClass(generateAdapter = true)
data class MivoViaArgsModel(
    @Json(name = "prompt") val prompt: String,
)
