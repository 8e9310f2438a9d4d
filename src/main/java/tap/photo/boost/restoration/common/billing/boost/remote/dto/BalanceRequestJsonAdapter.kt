/*
 * Converts BalanceRequest to and from a JSON object that holds only user_id. fromJson skips any
 * other key and requires user_id to be present and non-null.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BalanceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * For example, {"user_id":"a","extra":[1]} gives BalanceRequest("a"). {"user_id":null} throws
   * unexpectedNull, and {} throws missingProperty once the object is closed.
   */
  public override fun fromJson(reader: JsonReader): BalanceRequest {
    var userIdValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userIdValue = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BalanceRequest(
        userId = userIdValue ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  /**
   * A null value throws, and the output is always the single-key object {"user_id":...}.
   */
  public override fun toJson(writer: JsonWriter, value: BalanceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    userIdAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BalanceRequest").append(')')
  }
}
