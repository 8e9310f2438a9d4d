/*
 * Converts PresetDto to and from JSON with Moshi. fromJson walks the object once, matching keys by
 * their index in options, storing values in nullable locals and skipping keys that are not listed.
 * A required key given as JSON null throws unexpectedNull during the loop, while a missing one
 * throws missingProperty when the DTO is built. toJson writes all seven keys in declaration order
 * and writes null for optional values that are absent.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import moshi.Moshi
import moshi.Options
import moshi.internal.Util
import app.boost.coroutine.ComposeUiSetup

class PresetDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PresetDto>() {
  /**
   * Positions 0 to 6 must stay aligned with the when branches below, with prompt_id at 6.
   */
  private val options: Options = Options.of("name", "image",
      "image2", "video", "gender", "model", "prompt_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * One nullable adapter serves all five optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageFileName")

  override fun fromJson(reader: JsonReader): PresetDto {
    var name: String? = null
    var imageFileName: String? = null
    var image2FileName: String? = null
    var videoFileName: String? = null
    var gender: String? = null
    var model: String? = null
    var promptId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> imageFileName = nullableStringAdapter.fromJson(reader)
        2 -> image2FileName = nullableStringAdapter.fromJson(reader)
        3 -> videoFileName = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> model = nullableStringAdapter.fromJson(reader)
        // Example: {"name":"a","prompt_id":null} throws here for prompt_id before the object ends.
        6 -> promptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promptId",
            "prompt_id", reader)
      }
    }
    reader.endObject()
    // Example: {"name":"a"} gets this far with promptId still null and throws missingProperty for
    // prompt_id.
    return PresetDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageFileName = imageFileName,
        image2FileName = image2FileName,
        videoFileName = videoFileName,
        gender = gender,
        model = model,
        promptId = promptId ?: throw Util.missingProperty("promptId", "prompt_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PresetDto?) {
    // A null value needs a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.imageFileName)
    writer.name("image2")
    nullableStringAdapter.toJson(writer, value.image2FileName)
    writer.name("video")
    nullableStringAdapter.toJson(writer, value.videoFileName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.model)
    writer.name("prompt_id")
    stringAdapter.toJson(writer, value.promptId)
    writer.endObject()
  }

  override fun toString(): String = ComposeUiSetup.d(31,
      "GeneratedJsonAdapter(PresetDto)")
}
