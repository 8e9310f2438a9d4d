/*
 * Holds the parsed presets payload: an optional negative prompt and an optional list of themes,
 * both nullable.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model

import com.squareup.moshi.Json
import q8.JsonClass

@JsonClass(generateAdapter = true)
data class AiPresetsData(
    @Json(name = "negative_prompt") val negativePrompt: String?,
    @Json(name = "themes") val themes: List<AiPresetThemeModel>?,
)
