/*
 * Reads and writes BackgroundDto by hand on Moshi's streaming reader and writer. fromJson walks
 * the object one key at a time and matches each name against a fixed option list. Each matched
 * value goes to a shared Int or String adapter, and unknown keys are skipped. toJson emits the
 * four keys in a fixed order. Both directions rely on the Moshi instance given at construction,
 * which supplies the delegate adapters.
 */
package tap.photo.boost.restoration.features.editing_tools.background.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackgroundDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackgroundDto>() {
    /**
     * The index order here is what the when branches in fromJson rely on: 0 is order and 3 is
     * blendMode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order",
        "thumb", "img", "blendMode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "thumb")

    public override fun fromJson(reader: JsonReader): BackgroundDto {
        var order: Int? = null
        var thumb: String? = null
        var img: String? = null
        var blendMode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and a key never seen leaves its local at
            // null.
            when (reader.selectName(options)) {
                0 -> {
                    order = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    thumb = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    img = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    blendMode = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown names return -1. Both the name and its whole value, nested objects
                    // included, must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackgroundDto(
            order = order,
            thumb = thumb,
            img = img,
            blendMode = blendMode,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BackgroundDto?) {
        // Null is refused rather than written, so callers that may pass null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value_.thumb)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("blendMode")
        nullableStringAdapter.toJson(writer, value_.blendMode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BackgroundDto").append(')') }
}
