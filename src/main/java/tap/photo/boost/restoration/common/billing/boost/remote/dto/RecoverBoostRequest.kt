/*
 * Request body for boost recovery: the current user id, a platform defaulting to "android", and
 * the keys to recover.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverBoostRequest(
    @Json(name = "current_user_id") val currentUserId: String,
    @Json(name = "platform") val platform: String = "android",
    @Json(name = "keys") val keys: List<RecoverBoostKey>,
)
