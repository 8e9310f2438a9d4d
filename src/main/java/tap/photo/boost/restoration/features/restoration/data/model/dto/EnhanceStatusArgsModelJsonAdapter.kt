/*
 * Converts EnhanceStatusArgsModel to and from JSON with a streaming reader and writer. Reading
 * matches each key against a fixed option list by index. It hands each value to one shared adapter
 * for Any, so each field keeps whatever shape the JSON held. Writing always emits all four keys in
 * a fixed order.
 */
package tap.photo.boost.restoration.features.restoration.data.model.dto

import com.squareup.moshi.JsonReader.Options as s0_2
import fn.JsonAdapter
import fn.JsonReader
import fn.JsonWriter
import fn.Moshi

class EnhanceStatusArgsModelJsonAdapter(

    moshi: Moshi
) : JsonAdapter<EnhanceStatusArgsModel>() {

    /**
     * Indices must line up with the when branches in fromJson: 0 is enhance, 1 is restore, 2 is
     * lowlight and 3 is focus_value.
     */
    private val options: s0_2 = s0_2.of(
        "enhance", "restore", "lowlight", "focus_value"
    )

    /**
     * One adapter serves all four fields because each is typed Any?.
     */
    private val anyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "enhance")

    override fun fromJson(reader: JsonReader): EnhanceStatusArgsModel {
        var enhance: Any? = null
        var restore: Any? = null
        var lowlight: Any? = null
        var focusValue: Any? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a missing key leaves its field
            // null.
            when (reader.selectName(options)) {
                0 -> enhance = anyAdapter.fromJson(reader)
                1 -> restore = anyAdapter.fromJson(reader)
                2 -> lowlight = anyAdapter.fromJson(reader)
                3 -> focusValue = anyAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1, and both its name and its value are skipped so
                    // reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return EnhanceStatusArgsModel(
            enhance = enhance,
            restore = restore,
            lowlight = lowlight,
            focusValue = focusValue,
        )
    }

    override fun toJson(writer: JsonWriter, value: EnhanceStatusArgsModel?) {
        // Only a non-null model can be written here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("enhance")
        anyAdapter.toJson(writer, value.enhance)

        writer.name("restore")
        anyAdapter.toJson(writer, value.restore)

        writer.name("lowlight")
        anyAdapter.toJson(writer, value.lowlight)

        writer.name("focus_value")
        anyAdapter.toJson(writer, value.focusValue)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnhanceStatusArgsModel)"
}
