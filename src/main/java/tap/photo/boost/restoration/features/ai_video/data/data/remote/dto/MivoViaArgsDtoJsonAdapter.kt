/*
 * Reads and writes MivoViaArgsDto as a JSON object with Moshi's streaming reader and writer. One
 * nullable string adapter serves both fields. fromJson matches key names against a fixed options
 * table, skips keys it does not know and leaves absent fields null. toJson always writes both
 * keys, emitting JSON null for a missing value.
 */
package tap.photo.boost.restoration.features.ai_video.data.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MivoViaArgsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MivoViaArgsDto>() {
    /**
     * The order here sets what selectName returns: 0 for prompt_id and 1 for prompt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prompt_id", "prompt")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "promptId")

    override fun fromJson(reader: JsonReader): MivoViaArgsDto {
        reader.beginObject()
        var promptId: String? = null
        var prompt: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key outside options, and that name and its value are
            // skipped. If a key repeats, the last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> promptId = stringAdapter.fromJson(reader)
                1 -> prompt = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MivoViaArgsDto(promptId, prompt)
    }

    override fun toJson(writer: JsonWriter, value: MivoViaArgsDto?) {
        // Only the object itself must be non-null; null fields are still written as JSON null
        // below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt_id")
        stringAdapter.toJson(writer, value.promptId)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("MivoViaArgsDto").append(')')
        }
    }
}
