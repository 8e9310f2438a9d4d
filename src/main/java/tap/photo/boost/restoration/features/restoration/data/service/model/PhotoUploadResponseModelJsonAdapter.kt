/*
 * Reads and writes PhotoUploadResponseModel as a JSON object using Moshi. The child adapters for
 * strings, boxed integers and the nested args model are obtained once, at construction. fromJson
 * matches each key to its index in options, decodes it with the matching adapter and skips unknown
 * keys. toJson always writes the four keys in a fixed order. The nested args object is handled by
 * the adapter that moshi returns for PhotoUploadResponseArgsModel.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import json.JsonAdapter
import json.JsonReader
import json.JsonWriter
import json.Moshi
import options.JsonOptions

class PhotoUploadResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoUploadResponseModel>() {

    /**
     * The capacity of 46 equals the exact result length: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
          append("GeneratedJsonAdapter(")
          append("PhotoUploadResponseModel")
          append(')')
        }

    /**
     * The indexes are 0 for status, 1 for id, 2 for queue and 3 for args. Keep them in step with
     * the when branches.
     */
    val options: JsonOptions = JsonOptions.of("status", "id", "queue", "args")

    /**
     * Both status and id are decoded and encoded through this one string adapter.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "status")

    /**
     * javaObjectType selects the boxed java.lang.Integer class, which matches the nullable queue
     * field.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "queue")

    val argsAdapter: JsonAdapter<PhotoUploadResponseArgsModel?> = moshi.adapter(
            PhotoUploadResponseArgsModel::class.java,
            emptySet(), "args")

    /**
     * A missing key leaves its field null, and a repeated key keeps the last value. For example,
     * {"id":"a","queue":3} gives status null, id "a", queue 3 and args null.
     */
    override fun fromJson(reader: JsonReader): PhotoUploadResponseModel {
        var status: String? = null
        var id: String? = null
        var queue: Int? = null
        var args: PhotoUploadResponseArgsModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 3 hands the whole nested object to argsAdapter, which consumes it before the
            // loop reads the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> queue = integerAdapter.fromJson(reader)
                3 -> args = argsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PhotoUploadResponseModel(
                status = status,
                id = id,
                queue = queue,
                args = args
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoUploadResponseModel?) {
        if (value_ == null) {
            // A null model throws an exception here instead of producing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written even when their values are null, and args is delegated to
        // argsAdapter.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("queue")
        integerAdapter.toJson(writer, value_.queue)
        writer.name("args")
        argsAdapter.toJson(writer, value_.args)
        writer.endObject()
    }
}
