/*
 * Models a JSON object with a required purchaseToken and five strings that fall back to an empty
 * string when their key is absent; @Json gives each property its key.
 */
package tap.photo.boost.restoration.rtdn.internal.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RtdnModel(
    @Json(name = "purchaseToken") val purchaseToken: String,
    @Json(name = "adid") val googleAdsId: String = "",
    @Json(name = "app_inst_id") val firebaseAnalyticsId: String = "",
    @Json(name = "fcn") val pushNotificationToken: String = "",
    @Json(name = "appsflyer_id") val appsFlyerId: String = "",
    @Json(name = "product_id") val productId: String = "",
)
