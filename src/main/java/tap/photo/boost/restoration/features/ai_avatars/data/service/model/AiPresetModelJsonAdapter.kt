/*
 * Converts AiPresetModel to and from JSON with Moshi's streaming reader and writer. fromJson reads
 * the object once, stores each recognized value in a local and skips unknown keys, then builds the
 * model. toJson writes the five keys in a fixed order.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AiPresetModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AiPresetModel>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson rely on that
   * index, so reordering the list changes which field receives which value; a key not in the list
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "model", "image", "gender", "prompt_id")

  /**
   * Serves both required fields, name and prompt_id.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Serves the three optional fields, so a JSON null just leaves them null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modelStr")

  override fun fromJson(reader: JsonReader): AiPresetModel {
    var name: String? = null
    var modelStr: String? = null
    var imageFileName: String? = null
    var genderStr: String? = null
    var promptId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch reassigns its local.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> modelStr = nullableStringAdapter.fromJson(reader)
        2 -> imageFileName = nullableStringAdapter.fromJson(reader)
        3 -> genderStr = nullableStringAdapter.fromJson(reader)
        4 -> promptId = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promptId",
            "prompt_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null in a required field fails inside the loop via unexpectedNull, while a missing
    // key fails here via missingProperty.
    return AiPresetModel(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        modelStr = modelStr,
        imageFileName = imageFileName,
        genderStr = genderStr,
        promptId = promptId ?: throw Util.missingProperty("promptId", "prompt_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AiPresetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.modelStr)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.imageFileName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.genderStr)
    writer.name("prompt_id")
    nameAdapter.toJson(writer, value_.promptId)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AiPresetModel").append(')')
    }
}
