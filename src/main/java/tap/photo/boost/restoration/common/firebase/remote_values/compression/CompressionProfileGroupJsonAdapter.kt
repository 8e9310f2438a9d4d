/*
 * Reads and writes a CompressionProfileGroup as a JSON object. fromJson walks the object's keys
 * once and hands each value to one of two field adapters taken from Moshi at construction. toJson
 * writes the threshold and then the profiles through the same adapters. The threshold may be
 * missing or null, but profiles must be present and not null.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.compression

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import app.json2.Types
import com.squareup.moshi.`internal`.Util

public class CompressionProfileGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompressionProfileGroup>() {
  /**
   * selectName returns a key's index in this list, so the order of these names must match the 0
   * and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("no_compression_max_file_size_mb",
      "profiles")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "noCompressionMaxFileSizeMb")

  private val listOfImageCompressionProfileAdapter:
      JsonAdapter<List<ImageCompressionProfile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ImageCompressionProfile::class.java), emptySet(), "profiles")

  public override fun fromJson(reader: JsonReader): CompressionProfileGroup {
    var noCompressionMaxFileSizeMb: Double? = null
    var profiles: List<ImageCompressionProfile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit JSON null both leave the threshold null.
        0 -> noCompressionMaxFileSizeMb = nullableDoubleAdapter.fromJson(reader)
        // An explicit null for profiles fails here at once, while a missing profiles key fails
        // only after the whole object has been read.
        1 -> profiles = listOfImageCompressionProfileAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("profiles", "profiles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key such as "extra": 5 is dropped along with its value, so extra fields do
          // not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompressionProfileGroup(
        noCompressionMaxFileSizeMb = noCompressionMaxFileSizeMb,
        profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompressionProfileGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("no_compression_max_file_size_mb")
    nullableDoubleAdapter.toJson(writer, value_.noCompressionMaxFileSizeMb)
    writer.name("profiles")
    listOfImageCompressionProfileAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompressionProfileGroup").append(')') }
}
