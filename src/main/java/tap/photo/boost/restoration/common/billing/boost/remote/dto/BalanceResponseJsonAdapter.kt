/*
 * Converts BalanceResponse to and from a JSON object with user_id and current_balance. It uses a
 * String adapter and a primitive Int adapter taken from the Moshi instance passed to the
 * constructor. Both fields are required on read, and unknown keys are ignored.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BalanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceResponse>() {
  /**
   * Index 0 maps to user_id and index 1 maps to current_balance, which matches the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "current_balance")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val currentBalanceAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "currentBalance")

  public override fun fromJson(reader: JsonReader): BalanceResponse {
    var userIdValue: String? = null
    var currentBalanceValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userIdValue = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }
        1 -> {
          // The Int adapter comes from javaPrimitiveType, so current_balance is read as an
          // integer. A JSON null value throws unexpectedNull instead of giving a null balance.
          currentBalanceValue = currentBalanceAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentBalance", "current_balance", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The presence checks run only after the whole object is read, so keys can come in any order.
    // For example, {"current_balance":5,"user_id":"a"} gives BalanceResponse("a", 5).
    reader.endObject()
    return BalanceResponse(
        userId = userIdValue ?: throw Util.missingProperty("userId", "user_id", reader),
        currentBalance = currentBalanceValue ?: throw Util.missingProperty("currentBalance",
            "current_balance", reader)
    )
  }

  /**
   * Writes user_id and then current_balance. A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: BalanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    userIdAdapter.toJson(writer, value.userId)
    writer.name("current_balance")
    currentBalanceAdapter.toJson(writer, value.currentBalance)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
  }
}
