/*
 * Converts RemoteAppConfigModel to and from JSON. Both keys are optional, so absent or null values
 * leave the field null and never throw. Unknown keys are skipped, and toJson always writes both
 * names.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi

internal class RemoteAppConfigModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteAppConfigModel>() {
  /**
   * Index 0 maps to datadogSamplingRate and index 1 to maxImageGenerationCount in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("datadog_sampling_rate",
      "max_image_generation_count")

  /**
   * This adapter uses the boxed Integer type, so JSON null is allowed. It serves both fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "datadogSamplingRate")

  override fun fromJson(reader: JsonReader): RemoteAppConfigModel {
    var datadogSamplingRate: Int? = null
    var maxImageGenerationCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If the same key appears twice, the last value wins.
        0 -> datadogSamplingRate = nullableIntAdapter.fromJson(reader)
        1 -> maxImageGenerationCount = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An empty object {} yields a model with both fields null.
    return RemoteAppConfigModel(
        datadogSamplingRate = datadogSamplingRate,
        maxImageGenerationCount = maxImageGenerationCount
    )
  }

  /**
   * A null model throws, while null fields inside a model are passed on to nullableIntAdapter.
   */
  override fun toJson(writer: JsonWriter, value: RemoteAppConfigModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datadog_sampling_rate")
    nullableIntAdapter.toJson(writer, value.datadogSamplingRate)
    writer.name("max_image_generation_count")
    nullableIntAdapter.toJson(writer, value.maxImageGenerationCount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteAppConfigModel)"
}
