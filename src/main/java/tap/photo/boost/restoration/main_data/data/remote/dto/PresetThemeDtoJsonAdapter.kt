/*
 * Reads and writes PresetThemeDto as a JSON object with the keys "title" and "items", using a
 * String adapter and a List<PresetDto> adapter taken from the Moshi instance it is given. fromJson
 * collects each value into a local and builds the DTO only after endObject, while toJson always
 * writes both keys in the same order.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import app.json2.Types
import com.squareup.moshi.internal.Util
import app.boost.coroutine.ComposeUiSetup

class PresetThemeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PresetThemeDto>() {
  /**
   * The when in fromJson matches on these indices: 0 is "title", 1 is "items", and -1 is any other
   * key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "items")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val itemsAdapter: JsonAdapter<List<PresetDto?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PresetDto::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): PresetThemeDto {
    var title: String? = null
    var items: List<PresetDto?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "title" given as JSON null fails here, while a missing one fails later through
        // missingProperty; a repeated key overwrites the earlier value.
        0 -> title = titleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        // Whether "items" is absent or null, items stays null.
        1 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PresetThemeDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items as List<PresetDto>?
    )
  }

  override fun toJson(writer: JsonWriter, value_: PresetThemeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = ComposeUiSetup.buildString(36, "GeneratedJsonAdapter(PresetThemeDto)")
}
