/*
 * Converts TalneRixArgsModel to and from JSON with Moshi's streaming API. fromJson reads the keys
 * in any order, keeps the last value seen for each known key and skips the rest, then requires
 * both fields. toJson writes prompt_id, then user_type.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TalneRixArgsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TalneRixArgsModel>() {
  /**
   * selectName yields a key's position here, 0 for prompt_id and 1 for user_type, which matches
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt_id", "user_type")

  /**
   * One String adapter serves both fields, since both are required and non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promptId")

  override fun fromJson(reader: JsonReader): TalneRixArgsModel {
    var promptId: String? = null
    var userType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promptId",
            "prompt_id", reader)
        1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "user_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: a JSON null fails in the loop with unexpectedNull, and an absent
    // key fails here with missingProperty.
    return TalneRixArgsModel(
        promptId = promptId ?: throw Util.missingProperty("promptId", "prompt_id", reader),
        userType = userType ?: throw Util.missingProperty("userType", "user_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TalneRixArgsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt_id")
    stringAdapter.toJson(writer, value_.promptId)
    writer.name("user_type")
    stringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TalneRixArgsModel").append(')')
    }
}
