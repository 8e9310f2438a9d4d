/*
 * Converts TransformationStatusResponseModel to and from JSON one key at a time. fromJson walks
 * the object and matches each key by its position in options. It hands the value to the adapter
 * for that field's type and builds the model once the object closes. toJson writes the six keys
 * back. The three delegate adapters are looked up from the Moshi instance once, at construction,
 * and reused on every call.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.model

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import app.json2.Types

class TransformationStatusResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransformationStatusResponseModel>() {
    /**
     * Index order here fixes the numbers in fromJson's when branches: status is 0 and args is 5.
     * Adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "files", "file", "grid", "grid_file", "args")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val listOfAnyAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "files")

    private val nullableJSONObjectAdapter: JsonAdapter<org.json.JSONObject?> =
        moshi.adapter(org.json.JSONObject::class.java, emptySet(), "args")

    /**
     * A missing key leaves its field null rather than failing, and a key seen twice keeps its last
     * value. For example, {"status":"done"} yields a model with only status set.
     */
    override fun fromJson(reader: JsonReader): TransformationStatusResponseModel {
        var status: String? = null
        var files: List<String>? = null
        var file: String? = null
        var grid: String? = null
        var gridFile: String? = null
        var args: org.json.JSONObject? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> status = stringAdapter.fromJson(reader)
                1 -> files = listOfAnyAdapter.fromJson(reader)
                2 -> file = stringAdapter.fromJson(reader)
                3 -> grid = stringAdapter.fromJson(reader)
                4 -> gridFile = stringAdapter.fromJson(reader)
                5 -> args = nullableJSONObjectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TransformationStatusResponseModel(
                status = status,
                files = files,
                file = file,
                grid = grid,
                gridFile = gridFile,
                args = args,
        )
    }

    /**
     * Names are written in the same order as options, so output key order is fixed whatever the
     * input order was.
     */
    override fun toJson(writer: JsonWriter, value: TransformationStatusResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("files")
        listOfAnyAdapter.toJson(writer, value.files)

        writer.name("file")
        stringAdapter.toJson(writer, value.file)

        writer.name("grid")
        stringAdapter.toJson(writer, value.grid)

        writer.name("grid_file")
        stringAdapter.toJson(writer, value.gridFile)

        writer.name("args")
        nullableJSONObjectAdapter.toJson(writer, value.args)

        writer.endObject()
    }

    /**
     * Capacity 55 is exactly the length of the appended text: 21 characters of prefix, 33 of class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(TransformationStatusResponseModel)") }
}
