/*
 * Reads and writes MivoViaArgsModel as a JSON object with one key, requiring a non-null "prompt"
 * string and skipping every other key. As in the other adapters, fields are collected in local
 * variables and the model is constructed only after endObject.
 */
package tap.photo.boost.restoration.features.ai_video.data.model

import b4.Options
import q8.JsonAdapter
import q8.JsonReader
import q8.JsonWriter
import q8.Moshi
import r8.Util

class MivoViaArgsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MivoViaArgsModel>() {
    private val options: Options = Options.of("prompt")

    private val promptAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prompt")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(MivoViaArgsModel)") }

    override fun fromJson(reader: JsonReader): MivoViaArgsModel {
        var prompt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"prompt":null} fails here through Util.unexpectedNull. {} passes the loop
                    // and fails later, at construction, through Util.missingProperty.
                    prompt =
                        promptAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "prompt",
                            "prompt",
                            reader,
                        )
                }

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so {"prompt":"p","seed":3} yields prompt "p".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MivoViaArgsModel(prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MivoViaArgsModel?,
    ) {
        // A null model is rejected rather than written, so the output always contains the prompt
        // key.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        promptAdapter.toJson(writer, value_.prompt)
        writer.endObject()
    }
}
