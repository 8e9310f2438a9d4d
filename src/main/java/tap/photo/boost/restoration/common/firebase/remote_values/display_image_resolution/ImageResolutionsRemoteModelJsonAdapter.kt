/*
 * Reads and writes ImageResolutionsRemoteModel as a JSON object whose max_display and
 * max_live_process values are nested objects. fromJson walks the names and hands each matched
 * value to one shared ImageResolutionsByPerformance adapter, which reads the nested low, average
 * and high keys; any other key is skipped. Both fields must be present and non-null by the end, or
 * the exception names the Kotlin property and the JSON key. toJson writes the two keys in a fixed
 * order, passing each nested object to the same adapter.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.display_image_resolution

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ImageResolutionsRemoteModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageResolutionsRemoteModel>() {
    /**
     * Positions 0 and 1 correspond to the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: Options = Options.of("max_display", "max_live_process")
    /**
     * One adapter instance serves both fields because they share a type.
     */
    private val imageResolutionsByPerformanceAdapter: JsonAdapter<ImageResolutionsByPerformance> =
        moshi.adapter(ImageResolutionsByPerformance::class.java, emptySet(), "maxDisplayImageResolutions")

    override fun fromJson(reader: JsonReader): ImageResolutionsRemoteModel {
        var maxDisplayImageResolutions: ImageResolutionsByPerformance? = null
        var maxLiveProcessImageResolutions: ImageResolutionsByPerformance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure inside the nested object, such as a missing high key, propagates out
                // of this call without being caught here.
                0 -> maxDisplayImageResolutions = imageResolutionsByPerformanceAdapter.fromJson(reader) ?: throw unexpectedNull("maxDisplayImageResolutions", "max_display", reader)
                1 -> maxLiveProcessImageResolutions = imageResolutionsByPerformanceAdapter.fromJson(reader) ?: throw unexpectedNull("maxLiveProcessImageResolutions", "max_live_process", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageResolutionsRemoteModel(
            maxDisplayImageResolutions = maxDisplayImageResolutions ?: throw missingProperty("maxDisplayImageResolutions", "max_display", reader),
            maxLiveProcessImageResolutions = maxLiveProcessImageResolutions ?: throw missingProperty("maxLiveProcessImageResolutions", "max_live_process", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageResolutionsRemoteModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_display")
        imageResolutionsByPerformanceAdapter.toJson(writer, value.maxDisplayImageResolutions)
        writer.name("max_live_process")
        imageResolutionsByPerformanceAdapter.toJson(writer, value.maxLiveProcessImageResolutions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageResolutionsRemoteModel)"
}
