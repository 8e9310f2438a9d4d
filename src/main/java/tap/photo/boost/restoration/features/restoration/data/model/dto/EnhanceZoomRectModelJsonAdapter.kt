/*
 * Converts EnhanceZoomRectModel to and from JSON, routing all four fields through one Moshi
 * adapter for Any. fromJson matches keys by option index, leaves missing fields null and skips
 * unknown keys. toJson writes the four names in a fixed order.
 */
package tap.photo.boost.restoration.features.restoration.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnhanceZoomRectModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnhanceZoomRectModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y",
        "width", "height")

    /**
     * Reading with an Any adapter yields Moshi's generic types. A JSON number such as 12 arrives
     * as the Double 12.0, not an Int, and a nested object arrives as a Map.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "x")

    public override fun fromJson(reader: JsonReader): EnhanceZoomRectModel {
        var x: Any? = null
        var y: Any? = null
        var width: Any? = null
        var height: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = nullableAnyAdapter.fromJson(reader)
                }
                1 -> {
                    y = nullableAnyAdapter.fromJson(reader)
                }
                2 -> {
                    width = nullableAnyAdapter.fromJson(reader)
                }
                3 -> {
                    height = nullableAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnhanceZoomRectModel(
            x = x,
            y = y,
            width = width,
            height = height,
        )
    }

    /**
     * On writing, each value's runtime type picks how it is emitted, so a Double read earlier is
     * written back as a number. Whether a null field's name appears depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: EnhanceZoomRectModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        nullableAnyAdapter.toJson(writer, value_.x)
        writer.name("y")
        nullableAnyAdapter.toJson(writer, value_.y)
        writer.name("width")
        nullableAnyAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableAnyAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("EnhanceZoomRectModel")
        append(')') }
}
