/*
 * Reads and writes an ImageCompressionConfig as a JSON object with required wifi and non_wifi
 * keys. Both values go through one nested group adapter from Moshi. fromJson loops over the keys
 * once, keeps the last value seen for each key, and builds the config after endObject. toJson
 * writes wifi and then non_wifi.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.compression

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ImageCompressionConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageCompressionConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wifi", "non_wifi")

  /**
   * One adapter serves both fields because they share a type; "wifi" is only the field name passed
   * to Moshi.
   */
  private val compressionProfileGroupAdapter: JsonAdapter<CompressionProfileGroup> =
      moshi.adapter(CompressionProfileGroup::class.java, emptySet(), "wifi")

  public override fun fromJson(reader: JsonReader): ImageCompressionConfig {
    var wifi: CompressionProfileGroup? = null
    var nonWifi: CompressionProfileGroup? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wifi = compressionProfileGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wifi",
            "wifi", reader)
        // Errors name both the Kotlin property nonWifi and the JSON key non_wifi, so a report can
        // be traced either way.
        1 -> nonWifi = compressionProfileGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonWifi",
            "non_wifi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the object is consumed, and wifi is checked first, so if
    // both keys are missing only the wifi error is raised.
    return ImageCompressionConfig(
        wifi = wifi ?: throw Util.missingProperty("wifi", "wifi", reader),
        nonWifi = nonWifi ?: throw Util.missingProperty("nonWifi", "non_wifi", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageCompressionConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wifi")
    compressionProfileGroupAdapter.toJson(writer, value_.wifi)
    writer.name("non_wifi")
    compressionProfileGroupAdapter.toJson(writer, value_.nonWifi)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ImageCompressionConfig").append(')') }
}
