/*
 * Parses and writes EvmeZaUserStatus field by field, with one Moshi adapter per property, and
 * passes customParameters to its own nested adapter. Each value is kept in a local until the
 * closing brace, so the data class is built once, after every key has been seen.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * No-reflect moshi adapter for
 * [EvmeZaUserStatus].
 */
internal class EvmeZaUserStatusJsonAdapter(moshi: Moshi) : JsonAdapter<EvmeZaUserStatus>() {

  /**
   * The position of each name here is the case number that selectName returns in fromJson, so any
   * reordering must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isActive", "subscriptionType", "message",
      "customParameters")

  private val isActiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")

  private val subscriptionTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionType")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val customParametersAdapter: JsonAdapter<EvmeZaCustomParameters?> =
      moshi.adapter(EvmeZaCustomParameters::class.java, emptySet(), "customParameters")

  override fun fromJson(reader: JsonReader): EvmeZaUserStatus {
    // Every local starts null, so a key that never appeared can be told apart from one that was
    // read.
    var isActive: Boolean? = null
    var subscriptionType: String? = null
    var message: String? = null
    var customParameters: EvmeZaCustomParameters? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for isActive or subscriptionType throws unexpectedNull instead of being
          // stored.
          isActive = isActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "isActive", reader)
        }
        1 -> {
          subscriptionType = subscriptionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionType",
              "subscriptionType", reader)
        }
        // message and customParameters treat null and absence the same, and a later duplicate key
        // overwrites an earlier one.
        2 -> message = messageAdapter.fromJson(reader)
        3 -> customParameters = customParametersAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input with isActive true but no subscriptionType, the loop ends with subscriptionType
    // still null, so missingProperty throws here.
    return EvmeZaUserStatus(
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        subscriptionType = subscriptionType ?: throw Util.missingProperty("subscriptionType", "subscriptionType",
            reader),
        message = message,
        customParameters = customParameters
    )
  }

  override fun toJson(writer: JsonWriter, value_: EvmeZaUserStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All four names are written in a fixed order, nullable ones included.
    writer.beginObject()
    writer.name("isActive")
    isActiveAdapter.toJson(writer, value_.isActive)
    writer.name("subscriptionType")
    subscriptionTypeAdapter.toJson(writer, value_.subscriptionType)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("customParameters")
    customParametersAdapter.toJson(writer, value_.customParameters)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(43)
    sb.append("GeneratedJsonAdapter(").append("EvmeZaUserStatus").append(')')
    return sb.toString()
  }
}
