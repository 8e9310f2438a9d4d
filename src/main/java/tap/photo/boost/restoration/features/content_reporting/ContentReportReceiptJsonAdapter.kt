/*
 * Moshi adapter for ContentReportReceipt. fromJson reads both keys in any order into locals and
 * skips unknown keys. It calls the constructor directly, because neither property has a default.
 * toJson writes both keys in the same order.
 */
package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentReportReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<ContentReportReceipt>() {
  /**
   * In the when branches below, index 0 maps to accepted and index 1 maps to reportId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepted", "reportId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "accepted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reportId")

  override fun fromJson(reader: JsonReader): ContentReportReceipt {
    var accepted: Boolean? = null
    var reportId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key throws unexpectedNull. The boxed local stays null only
        // when the key is absent, and the constructor call then reports that with missingProperty.
        0 -> accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
            "accepted", reader)
        1 -> reportId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportId", "reportId",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentReportReceipt(
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
        reportId = reportId ?: throw Util.missingProperty("reportId", "reportId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentReportReceipt?) {
    // Null input is rejected instead of being written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepted")
    booleanAdapter.toJson(writer, value_.accepted)
    writer.name("reportId")
    stringAdapter.toJson(writer, value_.reportId)
    writer.endObject()
  }

  /**
   * 42 = a 21-character prefix + a 20-character class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContentReportReceipt").append(')') }
}
