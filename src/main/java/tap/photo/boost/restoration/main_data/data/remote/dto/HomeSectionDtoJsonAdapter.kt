/*
 * Reads and writes HomeSectionDto JSON by hand, matching each key by its position in an options
 * table and passing each value to a typed adapter obtained from Moshi. fromJson walks the object
 * once, gathers values into nullable locals and skips unknown keys, then builds the DTO. Required
 * fields are checked twice: an explicit null fails as it is read, and a missing key fails only
 * after the object closes. toJson always writes all eight keys in a fixed order and writes null
 * for empty optional fields.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import moshi.Moshi
import moshi.Options
import app.json2.Types
import moshi.internal.Util
import app.boost.coroutine.ComposeUiSetup

class HomeSectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeSectionDto>() {
  /**
   * Positions here must match the when branches in fromJson, with tool at 0 and themes at 7, so
   * reordering these keys shifts every branch.
   */
  private val options: Options = Options.of("tool",
      "title", "model", "ui_type", "event_name", "face_crop", "boost", "themes")

  /**
   * Non-null string adapter used for both required fields, tool and ui_type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "tool")

  /**
   * One nullable adapter serves title, model and event_name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be held as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "faceCrop")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "boost")

  /**
   * The list type is built at runtime because List<PresetThemeDto> loses its type argument on the
   * JVM.
   */
  private val nullableThemeListAdapter: JsonAdapter<List<PresetThemeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PresetThemeDto::class.java),
      emptySet(), "themes")

  override fun fromJson(reader: JsonReader): HomeSectionDto {
    var tool: String? = null
    var title: String? = null
    var model: String? = null
    var uiType: String? = null
    var eventName: String? = null
    var faceCrop: Boolean? = null
    var boost: Int? = null
    var themes: List<PresetThemeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        // A tool key that is present but null fails here, while a tool key that is missing fails
        // after the loop.
        0 -> tool = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tool", "tool", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> model = nullableStringAdapter.fromJson(reader)
        3 -> uiType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("uiType", "ui_type", reader)
        4 -> eventName = nullableStringAdapter.fromJson(reader)
        5 -> faceCrop = nullableBooleanAdapter.fromJson(reader)
        6 -> boost = nullableIntAdapter.fromJson(reader)
        7 -> themes = nullableThemeListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"tool":"x","ui_type":"y"} gives a DTO with six null fields, and leaving out
    // ui_type throws missingProperty here.
    return HomeSectionDto(
        tool = tool ?: throw Util.missingProperty("tool", "tool", reader),
        title = title,
        model = model,
        uiType = uiType ?: throw Util.missingProperty("uiType", "ui_type", reader),
        eventName = eventName,
        faceCrop = faceCrop,
        boost = boost,
        themes = themes
    )
  }

  override fun toJson(writer: JsonWriter, value: HomeSectionDto?) {
    // A null value must be handled by a nullSafe wrapper, because this adapter never writes null
    // for the whole object.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tool")
    stringAdapter.toJson(writer, value.tool)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.model)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value.uiType)
    writer.name("event_name")
    nullableStringAdapter.toJson(writer, value.eventName)
    writer.name("face_crop")
    nullableBooleanAdapter.toJson(writer, value.faceCrop)
    writer.name("boost")
    nullableIntAdapter.toJson(writer, value.boost)
    writer.name("themes")
    nullableThemeListAdapter.toJson(writer, value.themes)
    writer.endObject()
  }

  override fun toString(): String = ComposeUiSetup.d(36,
      "GeneratedJsonAdapter(HomeSectionDto)")
}
