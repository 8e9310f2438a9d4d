/*
 * Reads and writes MainDataDto JSON, matching its two keys through an options table and passing
 * their values to a boxed Long adapter and a list-of-sections adapter from Moshi. Both fields are
 * optional, so no key-level check here throws: an empty object gives a DTO with two nulls. Each
 * section is decoded by the adapter that Moshi supplies for HomeSectionDto.
 */
package tap.photo.boost.restoration.main_data.data.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import moshi.Moshi
import moshi.Options
import app.json2.Types
import app.boost.coroutine.ComposeUiSetup

class MainDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainDataDto>() {
  /**
   * Index 0 and index 1 must line up with the when branches in fromJson.
   */
  private val options: Options = Options.of("last_updated_timestamp", "sections")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "lastUpdatedTimestamp")

  /**
   * The element type is built at runtime so Moshi can resolve the adapter for each section.
   */
  private val nullableSectionListAdapter: JsonAdapter<List<HomeSectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeSectionDto::class.java), emptySet(), "sections")

  override fun fromJson(reader: JsonReader): MainDataDto {
    var lastUpdatedTimestamp: Long? = null
    var sections: List<HomeSectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> lastUpdatedTimestamp = nullableLongAdapter.fromJson(reader)
        1 -> sections = nullableSectionListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MainDataDto(
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        sections = sections
    )
  }

  override fun toJson(writer: JsonWriter, value: MainDataDto?) {
    // Null input must go through nullSafe, because only non-null values are written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_updated_timestamp")
    nullableLongAdapter.toJson(writer, value.lastUpdatedTimestamp)
    writer.name("sections")
    nullableSectionListAdapter.toJson(writer, value.sections)
    writer.endObject()
  }

  override fun toString(): String = ComposeUiSetup.d(33,
      "GeneratedJsonAdapter(MainDataDto)")
}
