/*
 * Pairs a prompt ID with a user type, serialized under the JSON keys prompt_id and user_type.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalneRixArgsModel(
    @Json(name = "prompt_id") val promptId: String,
    @Json(name = "user_type") val userType: String,
)
