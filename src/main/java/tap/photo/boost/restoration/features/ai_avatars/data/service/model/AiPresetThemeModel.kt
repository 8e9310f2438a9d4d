/*
 * Holds one named theme of presets; items is null when the JSON omits it or gives null.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiPresetThemeModel(
    @Json(name = "theme") val name: String,
    @Json(name = "items") val items: List<AiPresetModel>?,
)
