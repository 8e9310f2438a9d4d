/*
 * Reads and writes EvmeZaUserId as a JSON object whose only required key is zUserId, which maps to
 * the userId property.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * No-reflect moshi adapter for
 * [EvmeZaUserId].
 */
internal class EvmeZaUserIdJsonAdapter(moshi: Moshi) : JsonAdapter<EvmeZaUserId>() {

  /**
   * selectName returns 0 for zUserId and -1 for any other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zUserId")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

  override fun fromJson(reader: JsonReader): EvmeZaUserId {
    reader.beginObject()
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws at once, before the missing-key check below is
        // reached.
        0 -> userId = userIdAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("userId", "zUserId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object that holds only other keys reaches this line with userId still null,
    // so missingProperty throws and the class is not built.
    return EvmeZaUserId(
        userId = userId ?: throw Util.missingProperty("userId", "zUserId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EvmeZaUserId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zUserId")
    userIdAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("EvmeZaUserId").append(')')
    return sb.toString()
  }
}
