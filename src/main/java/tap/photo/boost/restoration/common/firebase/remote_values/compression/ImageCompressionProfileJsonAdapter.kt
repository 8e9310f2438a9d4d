/*
 * Reads and writes an ImageCompressionProfile as a JSON object with the integer keys resolution
 * and quality. Both values go through one Int adapter from Moshi. fromJson collects them into
 * nullable locals so it can tell a missing key from a value that was read. toJson writes
 * resolution and then quality.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.compression

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ImageCompressionProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageCompressionProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resolution", "quality")

  /**
   * Both fields share this adapter, since both are Int; "resolution" is only the field name passed
   * to Moshi.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "resolution")

  public override fun fromJson(reader: JsonReader): ImageCompressionProfile {
    var resolution: Int? = null
    var quality: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated keys are accepted, and a later resolution overwrites an earlier one.
        0 -> resolution = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolution",
            "resolution", reader)
        1 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"resolution": 1080} the loop ends with quality still null, so this throws a
    // missing-property error for quality.
    return ImageCompressionProfile(
        resolution = resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageCompressionProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resolution")
    intAdapter.toJson(writer, value_.resolution)
    writer.name("quality")
    intAdapter.toJson(writer, value_.quality)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ImageCompressionProfile").append(')') }
}
