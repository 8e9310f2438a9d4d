/*
 * Holds the optional utm block of custom parameters, which Moshi reads from JSON.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeZaCustomParameters(
    @Json(name = "utm") val utm: EvmeZaUtm?
)
