/*
 * Carries an optional prompt id and prompt text, which Moshi binds to the JSON keys prompt_id and
 * prompt.
 */
package tap.photo.boost.restoration.features.ai_video.data.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MivoViaArgsDto(
    @Json(name = "prompt_id")
    val promptId: String?,
    @Json(name = "prompt")
    val prompt: String?
)
