/*
 * Converts DynamicToolArgsDto to and from a one-key JSON object through Moshi's streaming API. The
 * single value is handed to a nullable string adapter, so unknown keys are ignored and a missing
 * or null prompt_id becomes null.
 */
package tap.photo.boost.restoration.features.dynamic_tool.data.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicToolArgsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicToolArgsDto>() {
    /**
     * Only prompt_id is recognised, so selectName yields 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prompt_id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "promptId")

    override fun fromJson(reader: JsonReader): DynamicToolArgsDto {
        reader.beginObject()
        var promptId: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If prompt_id never appears,
            // promptId keeps its initial null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> promptId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DynamicToolArgsDto(promptId)
    }

    override fun toJson(writer: JsonWriter, value: DynamicToolArgsDto?) {
        // toJson always writes prompt_id, as JSON null when promptId is null, but it throws when
        // the whole object is null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt_id")
        stringAdapter.toJson(writer, value.promptId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("DynamicToolArgsDto").append(')')
        }
    }
}
