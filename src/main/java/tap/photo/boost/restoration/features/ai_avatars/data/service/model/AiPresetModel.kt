/*
 * Models one avatar preset decoded from JSON and converts its raw strings into enum values and a
 * full image URL.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model

import presets.Gender
import presets.ModelType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiPresetModel(
    @Json(name = "name") val name: String,
    @Json(name = "model") val modelStr: String?,
    @Json(name = "image") val imageFileName: String?,
    @Json(name = "gender") val genderStr: String?,
    @Json(name = "prompt_id") val promptId: String,
) {
    /**
     * Returns null when no Gender entry's value equals genderStr.
     */
    fun findGender(): Gender? {
        return Gender.entries.find {
            it.value == genderStr
        }
    }

    /**
     * Falls back to PULID when no ModelType entry's value equals modelStr.
     */
    fun getModelType(): ModelType {
        return ModelType.entries.find {
            it.value == modelStr
        } ?: ModelType.PULID
    }

    fun getImageUrl(): String = "https://media.example/cdn/assets/avatars/$imageFileName"
}
