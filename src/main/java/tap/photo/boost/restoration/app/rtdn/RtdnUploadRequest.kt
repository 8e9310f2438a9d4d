/*
 * Describes the JSON body of an upload request, mapping each property to its wire key; only the
 * last two keys may be absent, and they then default to empty strings.
 */
package tap.photo.boost.restoration.app.rtdn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtdnUploadRequest(
	@Json(name = "purchaseToken")
	val purchaseToken: String,
	@Json(name = "product_id")
	val productId: String,
	@Json(name = "packageName")
	val packageName: String,
	@Json(name = "adid")
	val adid: String,
	@Json(name = "app_inst_id")
	val appInstId: String,
	@Json(name = "appsflyer_id")
	val appsflyerId: String,
	@Json(name = "fcn")
	val fcmToken: String,
	@Json(name = "mixpanel_distinct_id")
	val mixpanelDistinctId: String = "",
	@Json(name = "app_version")
	val appVersion: String = "",
)
