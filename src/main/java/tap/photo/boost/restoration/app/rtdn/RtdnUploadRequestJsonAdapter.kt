/*
 * Converts RtdnUploadRequest to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, rejects explicit nulls and missing required keys, and records in a bit mask
 * which defaulted keys it saw. When both defaulted keys were seen, it calls the primary
 * constructor directly; otherwise it looks up, caches and invokes the Kotlin defaults constructor.
 * toJson writes every property back under the same keys.
 */
package tap.photo.boost.restoration.app.rtdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RtdnUploadRequestJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<RtdnUploadRequest>() {

	/**
	 * selectName returns a matched name's index in this list, so this order must match the when
	 * branches in fromJson; an unmatched name yields -1.
	 */
	private val options = JsonReader.Options.of(
		"purchaseToken", "product_id", "packageName",
		"adid", "app_inst_id", "appsflyer_id",
		"fcn", "mixpanel_distinct_id", "app_version"
	)

	/**
	 * One String adapter serves all nine fields; it can return null for a JSON null, which each
	 * read turns into an error.
	 */
	private val stringAdapter = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"purchaseToken"
	)

	/**
	 * Caches the reflective constructor lookup; Volatile makes a stored constructor visible to
	 * other threads, and concurrent first calls just repeat the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<RtdnUploadRequest>? = null

	override fun fromJson(reader: JsonReader): RtdnUploadRequest {
		// Starts with every bit set; bits 7 and 8 match the zero-based positions of the two
		// defaulted parameters and are cleared when those keys are read.
		var mask = -1

		var purchaseToken: String? = null
		var productId: String? = null
		var packageName: String? = null
		var adid: String? = null
		var appInstId: String? = null
		var appsflyerId: String? = null
		var fcmToken: String? = null
		var mixpanelDistinctId: String? = null
		var appVersion: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					purchaseToken = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
				}
				1 -> {
					productId = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("productId", "product_id", reader)
				}
				2 -> {
					packageName = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("packageName", "packageName", reader)
				}
				3 -> {
					adid = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("adid", "adid", reader)
				}
				4 -> {
					appInstId = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("appInstId", "app_inst_id", reader)
				}
				5 -> {
					appsflyerId = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("appsflyerId", "appsflyer_id", reader)
				}
				6 -> {
					fcmToken = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("fcmToken", "fcn", reader)
				}
				7 -> {
					mixpanelDistinctId = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("mixpanelDistinctId", "mixpanel_distinct_id", reader)
					// Example: clearing 0x80 from -1 gives -129, and also clearing 0x100 gives
					// -385.
					mask = mask and 0x80.inv()
				}
				8 -> {
					appVersion = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("appVersion", "app_version", reader)
					mask = mask and 0x100.inv()
				}
				-1 -> {
					// Unknown keys are consumed and ignored rather than failing the parse.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -385 means both properties with default values were present
		return if (mask == -385) {
			// Both defaulted values were read and null was rejected for each, so the casts cannot
			// fail.
			RtdnUploadRequest(
				purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
				productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
				packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
				adid = adid ?: throw Util.missingProperty("adid", "adid", reader),
				appInstId = appInstId ?: throw Util.missingProperty("appInstId", "app_inst_id", reader),
				appsflyerId = appsflyerId ?: throw Util.missingProperty("appsflyerId", "appsflyer_id", reader),
				fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcn", reader),
				mixpanelDistinctId = mixpanelDistinctId as String,
				appVersion = appVersion as String,
			)
		} else {
			// The defaults constructor takes the nine strings, the int mask and a marker argument,
			// which is passed as null.
			val localConstructor: Constructor<RtdnUploadRequest> = this.constructorRef
				?: RtdnUploadRequest::class.java.getDeclaredConstructor(
					String::class.java, String::class.java,
					String::class.java, String::class.java,
					String::class.java, String::class.java,
					String::class.java, String::class.java,
					String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { this.constructorRef = it }
			// Any bit still set in mask makes the constructor use the default for that parameter,
			// so a null local there becomes an empty string; for example, if only
			// mixpanel_distinct_id was present, mask is -129 and appVersion becomes empty.
			localConstructor.newInstance(
				purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
				productId ?: throw Util.missingProperty("productId", "product_id", reader),
				packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
				adid ?: throw Util.missingProperty("adid", "adid", reader),
				appInstId ?: throw Util.missingProperty("appInstId", "app_inst_id", reader),
				appsflyerId ?: throw Util.missingProperty("appsflyerId", "appsflyer_id", reader),
				fcmToken ?: throw Util.missingProperty("fcmToken", "fcn", reader),
				mixpanelDistinctId,
				appVersion,
				mask,
				null,
			)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value: RtdnUploadRequest?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// All nine keys are always written, the defaulted ones included, under the names fromJson
		// reads, so the output parses back to an equal object.
		writer.beginObject()
		writer.name("purchaseToken")
		stringAdapter.toJson(writer, value.purchaseToken)
		writer.name("product_id")
		stringAdapter.toJson(writer, value.productId)
		writer.name("packageName")
		stringAdapter.toJson(writer, value.packageName)
		writer.name("adid")
		stringAdapter.toJson(writer, value.adid)
		writer.name("app_inst_id")
		stringAdapter.toJson(writer, value.appInstId)
		writer.name("appsflyer_id")
		stringAdapter.toJson(writer, value.appsflyerId)
		writer.name("fcn")
		stringAdapter.toJson(writer, value.fcmToken)
		writer.name("mixpanel_distinct_id")
		stringAdapter.toJson(writer, value.mixpanelDistinctId)
		writer.name("app_version")
		stringAdapter.toJson(writer, value.appVersion)
		writer.endObject()
	}

	override fun toString() = "GeneratedJsonAdapter(RtdnUploadRequest)"
}
