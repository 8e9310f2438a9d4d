/*
 * Converts between AiPresetThemeModel and a JSON object whose "theme" key holds the required name
 * and whose "items" key holds an optional list of AiPresetModel. Each field is read and written
 * through an adapter taken from the Moshi instance once, in the constructor. fromJson walks the
 * object key by key and builds the model only after endObject.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service.model


import b4.Options
import q8.JsonAdapter
import q8.JsonReader
import q8.JsonWriter
import com.squareup.moshi.Types
import q8.Moshi
import com.squareup.moshi.internal.Util

class AiPresetThemeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AiPresetThemeModel>() {
    /**
     * The order matters: selectName returns 0 for "theme" and 1 for "items", which matches the
     * when branches below.
     */
    private val options: Options = Options.of("theme", "items")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val itemsAdapter: JsonAdapter<List<AiPresetModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AiPresetModel::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String =
        StringBuilder(40).append("GeneratedJsonAdapter(AiPresetThemeModel)").toString()

    override fun fromJson(reader: JsonReader): AiPresetThemeModel {
        var name: String? = null
        var items: List<AiPresetModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "theme" key that is present but null fails here, while a missing one fails
                    // later, when the model is built. A repeated key overwrites the earlier value.
                    name =
                        nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "theme", reader)
                }

                1 -> {
                    items = itemsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed and ignored, so {"theme":"a","extra":1} yields
                    // name "a" and null items.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AiPresetThemeModel(
            name = name ?: throw Util.missingProperty("name", "theme", reader),
            items = items,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AiPresetThemeModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme")
        nameAdapter.toJson(writer, value_.name)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
