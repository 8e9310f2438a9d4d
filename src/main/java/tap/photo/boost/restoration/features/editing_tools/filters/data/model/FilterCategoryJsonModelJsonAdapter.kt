/*
 * Reads and writes FilterCategoryJsonModel, requiring both keys to be present and non-null.
 * fromJson collects values into nullable locals while walking the object, then checks them once
 * the object is closed. The filters list is decoded by an adapter for List<FilterJsonModel>, which
 * Moshi resolves at construction.
 */
package tap.photo.boost.restoration.features.editing_tools.filters.data.model

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import app.json2.Types
import com.squareup.moshi.internal.Util

class FilterCategoryJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterCategoryJsonModel>() {
    /**
     * Positions here map to the when branches below: category is 0 and filters is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "filters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "category")

    private val listOfFilterJsonModelAdapter: JsonAdapter<List<FilterJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterJsonModel::class.java),
            emptySet(), "filters")

    override fun fromJson(reader: JsonReader): FilterCategoryJsonModel {
        var category: String? = null
        var filters: List<FilterJsonModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key present with a JSON null fails here at once, before the rest of the object
                // is read. For example, {"category":null} fails on this line.
                0 -> category = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("category", "category", reader)
                1 -> filters = listOfFilterJsonModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared is caught only here, after endObject. For example,
        // {"category":"x"} alone fails on filters with a missing-property error.
        return FilterCategoryJsonModel(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterCategoryJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)

        writer.name("filters")
        listOfFilterJsonModelAdapter.toJson(writer, value.filters)

        writer.endObject()
    }

    /**
     * Capacity 45 matches the appended text's length exactly.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(FilterCategoryJsonModel)") }
}
