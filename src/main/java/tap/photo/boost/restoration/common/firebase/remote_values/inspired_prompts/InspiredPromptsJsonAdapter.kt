/*
 * Maps InspiredPrompts to and from a JSON object holding two string arrays, image and video.
 * fromJson matches names against the option table, decodes each array through one shared
 * List<String> adapter, and skips unknown keys together with their values. After the closing brace
 * it requires both lists, so an empty array is accepted but a missing key throws. toJson writes
 * image and then video through the same list adapter.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.inspired_prompts

import app.json2.JsonAdapter
import app.json2.JsonReader
import com.squareup.moshi.JsonReader.Options
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import app.json2.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InspiredPromptsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InspiredPrompts>() {
    private val options: Options = Options.of("image", "video")
    /**
     * Builds the List<String> type at runtime because a class literal cannot carry its element
     * type, and both fields reuse this adapter.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imagePrompts")

    override fun fromJson(reader: JsonReader): InspiredPrompts {
        var imagePrompts: List<String>? = null
        var videoPrompts: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imagePrompts = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("imagePrompts", "image", reader)
                1 -> videoPrompts = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("videoPrompts", "video", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"image":["a"]} reaches here with videoPrompts still null and throws
        // missingProperty for video.
        return InspiredPrompts(
            imagePrompts = imagePrompts ?: throw missingProperty("imagePrompts", "image", reader),
            videoPrompts = videoPrompts ?: throw missingProperty("videoPrompts", "video", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InspiredPrompts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringListAdapter.toJson(writer, value.imagePrompts)
        writer.name("video")
        stringListAdapter.toJson(writer, value.videoPrompts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InspiredPrompts)"
}
