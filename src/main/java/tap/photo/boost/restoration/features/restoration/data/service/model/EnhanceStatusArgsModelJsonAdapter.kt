/*
 * Reads and writes EnhanceStatusArgsModel as a JSON object, using one shared untyped adapter for
 * all four keys. fromJson accepts keys in any order, ignores unlisted ones and never fails on a
 * missing key. toJson always writes the four keys in a fixed order.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class EnhanceStatusArgsModelJsonAdapter(moshi: Moshi) : JsonAdapter<EnhanceStatusArgsModel>() {

    override fun fromJson(reader: JsonReader): EnhanceStatusArgsModel {
        // A key left out of the input stays null, so an empty object yields a model with four
        // nulls.
        var enhance: Any? = null
        var restore: Any? = null
        var lowlight: Any? = null
        var focusValue: Any? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted name has not been consumed yet, so it is skipped first and then
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enhance = anyAdapter.fromJson(reader)
                1 -> restore = anyAdapter.fromJson(reader)
                2 -> lowlight = anyAdapter.fromJson(reader)
                3 -> focusValue = anyAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return EnhanceStatusArgsModel(
            enhance = enhance,
            restore = restore,
            lowlight = lowlight,
            focusValue = focusValue
        )
    }

    override fun toJson(writer: JsonWriter, value: EnhanceStatusArgsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enhance")
        this.anyAdapter.toJson(writer, value.enhance)
        writer.name("restore")
        this.anyAdapter.toJson(writer, value.restore)
        writer.name("lowlight")
        this.anyAdapter.toJson(writer, value.lowlight)
        writer.name("focus_value")
        this.anyAdapter.toJson(writer, value.focusValue)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 characters for the prefix, 22 for
     * "EnhanceStatusArgsModel" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("EnhanceStatusArgsModel")
        append(')')

    }

    /**
     * Indices 0 to 3 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: Options =
        Options.of("enhance", "restore", "lowlight", "focus_value")

    /**
     * A single adapter for Any serves every field, so each value keeps its JSON shape, such as a
     * map, list, string, number or boolean.
     */
    private val anyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "enhance")

}
