/*
 * Converts UploadResponseModel to and from a JSON object with the keys status and id, both
 * optional strings. fromJson skips unknown keys and returns a model even when neither key is
 * present.
 */
package tap.photo.boost.restoration.features.editing_tools.colorize.data.schedule_for_colorize.model

import json.JsonAdapterProvider
import json.JsonStreamReader
import json.JsonStreamWriter
import json.JsonValueAdapter
import options.JsonOptions

class UploadResponseModelJsonAdapter(
  moshi: JsonAdapterProvider
) : JsonValueAdapter<UploadResponseModel>() {
  private val options: JsonOptions = JsonOptions.of("status", "id")

  /**
   * One nullable String adapter serves both fields, since status and id share a type.
   */
  private val nullableStringAdapter: JsonValueAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UploadResponseModel").append(')') }

  override fun fromJson(reader: JsonStreamReader): UploadResponseModel {
    var status: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for status, 1 for id and -1 for any other key, whose name and value are
      // then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UploadResponseModel(
      status = status,
      id = id
    )
  }

  /**
   * A null model throws; writing always emits status, then id.
   */
  override fun toJson(writer: JsonStreamWriter, value_: UploadResponseModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
