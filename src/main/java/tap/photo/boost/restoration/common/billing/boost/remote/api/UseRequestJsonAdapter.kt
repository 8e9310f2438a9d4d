/*
 * Converts UseRequest to and from a JSON object. fromJson reads the keys in any order into
 * nullable locals and builds the object only after the closing brace. toJson always writes user_id
 * and then used_boost.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.api

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UseRequest>() {
  /**
   * selectName returns the position of the key in this list, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "used_boost")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val usedBoostAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "usedBoost")

  /**
   * If a key holds an explicit JSON null, this throws unexpectedNull while reading. If a key is
   * absent, it throws missingProperty after endObject. When a key repeats, the last value wins.
   * For example, {"used_boost":3,"x":1,"user_id":"a"} skips x and gives UseRequest("a", 3).
   */
  public override fun fromJson(reader: JsonReader): UseRequest {
    var userIdValue: String? = null
    var usedBoostValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userIdValue = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }
        1 -> {
          usedBoostValue = usedBoostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedBoost",
              "used_boost", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown value as well, so the next hasNext sees the following
          // key and not a leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UseRequest(
        userId = userIdValue ?: throw Util.missingProperty("userId", "user_id", reader),
        usedBoost = usedBoostValue ?: throw Util.missingProperty("usedBoost", "used_boost", reader)
    )
  }

  /**
   * A null value throws here, so a nullable UseRequest can only be written through a nullSafe()
   * wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: UseRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    userIdAdapter.toJson(writer, value.userId)
    writer.name("used_boost")
    usedBoostAdapter.toJson(writer, value.usedBoost)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UseRequest").append(')')
  }
}
