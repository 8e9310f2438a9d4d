/*
 * Carries the optional source and campaign strings that sit under utm in custom parameters.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeZaUtm(
    @Json(name = "source") val source: String?,
    @Json(name = "campaign") val campaign: String?
)
