/*
 * Reads and writes FilterJsonModel, whose single key, name, must be present and non-null. fromJson
 * skips any other key and fails on a null or absent name. toJson writes a one-key object.
 */
package tap.photo.boost.restoration.features.editing_tools.filters.data.model

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): FilterJsonModel {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A literal null for name throws here, unlike an absent name, which is caught only
                // after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If name appears more than once, the last value read is the one checked and used.
        return FilterJsonModel(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * Capacity 37 is exactly the length of the appended string.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(FilterJsonModel)") }
}
