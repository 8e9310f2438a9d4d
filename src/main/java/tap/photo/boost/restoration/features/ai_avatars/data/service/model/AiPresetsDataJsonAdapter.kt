/*
 * Reads and writes AiPresetsData as a JSON object with "negative_prompt" and "themes" keys. The
 * string goes through a String adapter and the list through an adapter for
 * List<AiPresetThemeModel>. Neither field is required, so an empty object {} yields
 * AiPresetsData(null, null). Errors can still come from nested theme parsing.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model


import b4.Options
import q8.JsonAdapter
import q8.JsonReader
import q8.JsonWriter
import com.squareup.moshi.Types
import q8.Moshi

class AiPresetsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AiPresetsData>() {
    /**
     * selectName returns index 0 for "negative_prompt" and 1 for "themes", matching the branches
     * below, so reordering these names would swap which field each value lands in.
     */
    private val options: Options = Options.of("negative_prompt", "themes")

    private val negativePromptAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "negativePrompt",
        )

    private val themesAdapter: JsonAdapter<List<AiPresetThemeModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AiPresetThemeModel::class.java),
            emptySet(),
            "themes",
        )

    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(AiPresetsData)").toString()

    override fun fromJson(reader: JsonReader): AiPresetsData {
        var negativePrompt: String? = null
        var themes: List<AiPresetThemeModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // negativePrompt null.
                    negativePrompt = negativePromptAdapter.fromJson(reader)
                }

                1 -> {
                    themes = themesAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AiPresetsData(
            negativePrompt = negativePrompt,
            themes = themes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AiPresetsData?,
    ) {
        // A null model is never accepted, and both keys are always written, in the same order they
        // are read.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("negative_prompt")
        negativePromptAdapter.toJson(writer, value_.negativePrompt)
        writer.name("themes")
        themesAdapter.toJson(writer, value_.themes)
        writer.endObject()
    }
}
