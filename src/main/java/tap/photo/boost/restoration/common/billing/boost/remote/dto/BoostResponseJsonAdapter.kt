/*
 * Generic Moshi adapter for the BoostResponse envelope. The constructor receives the concrete type
 * argument of T and builds the data adapter from it. The success, data and error adapters are then
 * used for both reading and writing.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Type

class BoostResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BoostResponse<T>>() {
  /**
   * BoostResponse has one type parameter, so exactly one Type must be passed. Any other count
   * fails at construction, before any adapter is built.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * The adapter is built for types[0], for example BalanceResponse when the envelope is
   * BoostResponse<BalanceResponse>, so data is parsed with that type's own adapter.
   */
  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override fun fromJson(reader: JsonReader): BoostResponse<T> {
    var successValue: Boolean? = null
    var dataValue: T? = null
    var errorValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          successValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        // There is no null check here, unlike success, so "data":null is accepted and stays null.
        1 -> {
          dataValue = dataAdapter.fromJson(reader)
        }
        2 -> {
          errorValue = errorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only success is checked for presence. A missing data or error key leaves that field null.
    // For example, {"success":false,"error":"x"} gives BoostResponse(false, null, "x"), and
    // {"data":{}} throws missingProperty for success.
    return BoostResponse(
        success = successValue ?: throw Util.missingProperty("success", "success", reader),
        data = dataValue,
        error = errorValue
    )
  }

  /**
   * Writes all three keys in a fixed order and passes null data or error straight to their
   * adapters.
   */
  public override fun toJson(writer: JsonWriter, value: BoostResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BoostResponse").append(')')
  }
}
