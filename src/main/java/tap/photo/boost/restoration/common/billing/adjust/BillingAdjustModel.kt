/*
 * Carries a product id, a renewed flag and an optional renewal count as JSON; a missing count
 * defaults to null.
 */
package tap.photo.boost.restoration.common.billing.adjust

import com.squareup.moshi.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class BillingAdjustModel(@Json(name = "productId") val productId: String,
                              @Json(name = "isRenewed") val isRenewed: Boolean,
                              @Json(name = "renewalCount") val renewalCount: Int? = null)
