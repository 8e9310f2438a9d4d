/*
 * Converts EvmeZaCustomParameters to and from a JSON object with a single utm key, and hands the
 * nested value to the adapter Moshi supplies for EvmeZaUtm.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * No-reflect moshi adapter for
 * [EvmeZaCustomParameters].
 */
internal class EvmeZaCustomParametersJsonAdapter(moshi: Moshi) : JsonAdapter<EvmeZaCustomParameters>() {

  /**
   * selectName returns 0 for utm, the only name in this list, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("utm")

  private val utmAdapter: JsonAdapter<EvmeZaUtm?> = moshi.adapter(EvmeZaUtm::class.java, emptySet(), "utm")

  override fun fromJson(reader: JsonReader): EvmeZaCustomParameters {
    reader.beginObject()
    var utm: EvmeZaUtm? = null

    // A repeated utm key overwrites the earlier value, and an absent or null one leaves utm null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> utm = utmAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EvmeZaCustomParameters(
        utm = utm
    )
  }

  /**
   * The utm name is always written, even when the value is null.
   */
  override fun toJson(writer: JsonWriter, value_: EvmeZaCustomParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("utm")
    utmAdapter.toJson(writer, value_.utm)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(49)
    sb.append("GeneratedJsonAdapter(").append("EvmeZaCustomParameters").append(')')
    return sb.toString()
  }
}
