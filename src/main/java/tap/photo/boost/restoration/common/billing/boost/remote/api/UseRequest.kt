/*
 * Body for the use call, which Moshi serializes with the snake_case keys user_id and used_boost.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UseRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "used_boost")
    val usedBoost: Int,
)
