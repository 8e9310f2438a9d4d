/*
 * Reads and writes EvmeZaUtm as a JSON object with optional source and campaign keys, both treated
 * as nullable strings.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * No-reflect moshi adapter for
 * [EvmeZaUtm].
 */
internal class EvmeZaUtmJsonAdapter(moshi: Moshi) : JsonAdapter<EvmeZaUtm>() {

  /**
   * selectName gives 0 for source, 1 for campaign and -1 for any other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "campaign")

  /**
   * This one String? adapter serves both source and campaign, in fromJson and in toJson.
   */
  private val sourceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "source")

  override fun fromJson(reader: JsonReader): EvmeZaUtm {
    reader.beginObject()
    var source: String? = null
    var campaign: String? = null

    // A missing or null key leaves its property null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> source = sourceAdapter.fromJson(reader)
        1 -> campaign = sourceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EvmeZaUtm(
        source = source,
        campaign = campaign
    )
  }

  override fun toJson(writer: JsonWriter, value_: EvmeZaUtm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written every time, with source first and campaign second.
    writer.beginObject()
    writer.name("source")
    sourceAdapter.toJson(writer, value_.source)
    writer.name("campaign")
    sourceAdapter.toJson(writer, value_.campaign)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(36)
    sb.append("GeneratedJsonAdapter(").append("EvmeZaUtm").append(')')
    return sb.toString()
  }
}
