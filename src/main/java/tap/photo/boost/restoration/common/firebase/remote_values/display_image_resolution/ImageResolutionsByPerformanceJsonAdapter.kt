/*
 * Converts ImageResolutionsByPerformance to and from a JSON object with keys low, average and
 * high. Reading matches each name against a prebuilt option table and decodes matched values with
 * one shared Int adapter. It skips unknown keys and builds the result only after the whole object
 * is consumed, throwing if any key was absent or null. Writing emits all three keys in a fixed
 * order.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.display_image_resolution

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ImageResolutionsByPerformanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageResolutionsByPerformance>() {
    /**
     * Index order here (0 low, 1 average, 2 high) must match the when branches in fromJson.
     */
    private val options: Options = Options.of("low", "average", "high")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "low")

    override fun fromJson(reader: JsonReader): ImageResolutionsByPerformance {
        var low: Int? = null
        var average: Int? = null
        var high: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> low = intAdapter.fromJson(reader) ?: throw unexpectedNull("low", "low", reader)
                1 -> average = intAdapter.fromJson(reader) ?: throw unexpectedNull("average", "average", reader)
                2 -> high = intAdapter.fromJson(reader) ?: throw unexpectedNull("high", "high", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen throws here instead of
        // defaulting.
        return ImageResolutionsByPerformance(
            low = low ?: throw missingProperty("low", "low", reader),
            average = average ?: throw missingProperty("average", "average", reader),
            high = high ?: throw missingProperty("high", "high", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageResolutionsByPerformance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("low")
        intAdapter.toJson(writer, value.low)
        writer.name("average")
        intAdapter.toJson(writer, value.average)
        writer.name("high")
        intAdapter.toJson(writer, value.high)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageResolutionsByPerformance)"
}
