/*
 * Converts RtdnModel to and from JSON, using one String adapter for all six keys. fromJson reads
 * each known key into a local and tracks in a bit mask which defaulted properties were seen. If
 * all of them were read, it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor, which it looks up by reflection and caches, so absent keys get their
 * empty-string defaults.
 */
package tap.photo.boost.restoration.rtdn.internal.model

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.boost.coroutine.ComposeUiSetup

internal class RtdnModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RtdnModel>() {
  /**
   * Each name's index here is its branch number in fromJson, so reordering the list changes which
   * property a key fills.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("purchaseToken", "adid", "app_inst_id", "fcn", "appsflyer_id",
      "product_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "purchaseToken")

  // Cached synthetic constructor that fills in defaults for absent properties.
  @Volatile
  private var constructorRef: Constructor<RtdnModel>? = null

  override fun fromJson(reader: JsonReader): RtdnModel {
    // All bits start set, and each defaulted property clears its own bit (2, 4, 8, 0x10, 0x20)
    // when read; bit 0, for purchaseToken, stays set because it has no default.
    var mask = -1
    var purchaseToken: String? = null
    var googleAdsId: String? = null
    var firebaseAnalyticsId: String? = null
    var pushNotificationToken: String? = null
    var appsFlyerId: String? = null
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> purchaseToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
        1 -> {
          // A key given as JSON null throws rather than taking the default; only an absent key
          // gets the default.
          googleAdsId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("googleAdsId", "adid", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          firebaseAnalyticsId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("firebaseAnalyticsId", "app_inst_id", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          pushNotificationToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushNotificationToken", "fcn", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          appsFlyerId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appsFlyerId", "appsflyer_id", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          productId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productId", "product_id", reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 2+4+8+16+32 = 62 cleared is -63, so this holds only when all five keys were read;
    // reading only "adid" and "fcn" gives -1 and ~2 and ~8 = -11.
    if (mask == -63) {
      // Every property with a default was present, so the primary constructor is used.
      return RtdnModel(
          purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken",
              "purchaseToken", reader),
          googleAdsId = googleAdsId as String,
          firebaseAnalyticsId = firebaseAnalyticsId as String,
          pushNotificationToken = pushNotificationToken as String,
          appsFlyerId = appsFlyerId as String,
          productId = productId as String
      )
    }
    // The parameter list is six Strings, the Int mask and the marker, which is the shape Kotlin
    // gives its defaults constructor; concurrent callers may each do the lookup, and @Volatile
    // makes the stored one visible to other threads.
    val localConstructor: Constructor<RtdnModel> = this.constructorRef
        ?: RtdnModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For mask -11, bits 4, 0x10 and 0x20 are still set, so the constructor replaces the null
    // firebaseAnalyticsId, appsFlyerId and productId with empty strings; the trailing null fills
    // the marker slot.
    return localConstructor.newInstance(
        purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
        googleAdsId,
        firebaseAnalyticsId,
        pushNotificationToken,
        appsFlyerId,
        productId,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RtdnModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written even when a value equals its default.
    writer.beginObject()
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.name("adid")
    stringAdapter.toJson(writer, value_.googleAdsId)
    writer.name("app_inst_id")
    stringAdapter.toJson(writer, value_.firebaseAnalyticsId)
    writer.name("fcn")
    stringAdapter.toJson(writer, value_.pushNotificationToken)
    writer.name("appsflyer_id")
    stringAdapter.toJson(writer, value_.appsFlyerId)
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  override fun toString(): String = ComposeUiSetup.buildString(31, "GeneratedJsonAdapter(RtdnModel)")
}
