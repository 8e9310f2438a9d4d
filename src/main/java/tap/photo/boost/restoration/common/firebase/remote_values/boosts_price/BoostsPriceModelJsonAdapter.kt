/*
 * Converts BoostsPriceModel to and from a JSON object, sending all four fields through one shared
 * nullable Int adapter. Reading walks the object's names, and writing emits the four keys in a
 * fixed order.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.boosts_price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoostsPriceModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoostsPriceModel>() {
  /**
   * Each name's position here is the index selectName returns, so reordering it would shift values
   * into the wrong branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enhance", "ai_image", "ai_video", "animate_image")

  /**
   * A JSON null read through this adapter yields null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "enhance")

  override fun fromJson(reader: JsonReader): BoostsPriceModel {
    // Keys absent from the input leave these null, and a key repeated in the input keeps its last
    // value.
    var enhance: Int? = null
    var aiImage: Int? = null
    var mivoVia: Int? = null
    var animateImage: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enhance = nullableIntAdapter.fromJson(reader)
        1 -> aiImage = nullableIntAdapter.fromJson(reader)
        2 -> mivoVia = nullableIntAdapter.fromJson(reader)
        3 -> animateImage = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return BoostsPriceModel(enhance, aiImage, mivoVia, animateImage)
  }

  override fun toJson(
    writer: JsonWriter,
    value: BoostsPriceModel?,
  ) {
    // The model is non-null, so a null input is rejected instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("enhance")
    nullableIntAdapter.toJson(writer, value.enhance)

    writer.name("ai_image")
    nullableIntAdapter.toJson(writer, value.aiImage)

    writer.name("ai_video")
    nullableIntAdapter.toJson(writer, value.mivoVia)

    writer.name("animate_image")
    nullableIntAdapter.toJson(writer, value.animateImage)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(BoostsPriceModel)") }
}
