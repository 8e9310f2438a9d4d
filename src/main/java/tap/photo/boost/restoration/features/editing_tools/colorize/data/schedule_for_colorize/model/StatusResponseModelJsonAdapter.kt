/*
 * Converts StatusResponseModel to and from a JSON object with the keys status and files. fromJson
 * fills only the keys it recognises and skips any others. It has no required fields, so {} yields
 * a model with both values null.
 */
package tap.photo.boost.restoration.features.editing_tools.colorize.data.schedule_for_colorize.model

import json.JsonAdapterProvider
import json.JsonStreamReader
import json.JsonStreamWriter
import json.JsonValueAdapter
import options.JsonOptions

class StatusResponseModelJsonAdapter(
  moshi: JsonAdapterProvider
) : JsonValueAdapter<StatusResponseModel>() {
  private val options: JsonOptions = JsonOptions.of("status", "files")

  private val nullableStringAdapter: JsonValueAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "status")

  /**
   * Requests the parameterized type List<String>, so the provider can choose an adapter that reads
   * each element as a string.
   */
  private val nullableListOfStringAdapter: JsonValueAdapter<List<String>?> =
      moshi.adapter<List<String>?>(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "files")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StatusResponseModel").append(')') }

  override fun fromJson(reader: JsonStreamReader): StatusResponseModel {
    var status: String? = null
    var files: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is status and 1 is files, following the options order; a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> files = nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return StatusResponseModel(
      status = status,
      files = files
    )
  }

  /**
   * A null model throws instead of writing JSON null; both keys are always written, even when
   * their values are null.
   */
  override fun toJson(writer: JsonStreamWriter, value_: StatusResponseModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("files")
    nullableListOfStringAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
