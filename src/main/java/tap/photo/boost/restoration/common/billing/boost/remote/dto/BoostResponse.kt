/*
 * Envelope that every BoostService call returns. success is required, while data, whose type is
 * set per call, and error may be null.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoostResponse<T>(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "data")
    val data: T?,
    @Json(name = "error")
    val error: String?,
)
