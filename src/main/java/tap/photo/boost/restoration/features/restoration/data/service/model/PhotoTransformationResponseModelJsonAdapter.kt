/*
 * Reads and writes PhotoTransformationResponseModel as a JSON object using Moshi adapters. The
 * child adapters are obtained once, at construction. fromJson matches each key against options by
 * index, decodes known keys with the child adapters, and skips unknown ones. toJson always writes
 * both keys in a fixed order.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import json.JsonAdapter
import json.JsonReader
import json.JsonWriter
import json.Moshi
import options.JsonOptions
import com.squareup.moshi.Types

class PhotoTransformationResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoTransformationResponseModel>() {

    /**
     * The capacity of 54 equals the exact result length: 21 characters for
     * "GeneratedJsonAdapter(", 32 for the model name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
          append("GeneratedJsonAdapter(")
          append("PhotoTransformationResponseModel")
          append(')')
        }

    /**
     * The order of keys here sets the indexes that selectName returns: 0 for status and 1 for
     * files. If you reorder these keys, you must update the when branches to match.
     */
    val options: JsonOptions = JsonOptions.of("status", "files")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "status")

    /**
     * The parameterized List<String> type makes the child adapter decode each array element as a
     * String.
     */
    val listOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "files")

    /**
     * If a key is missing from the input, its field stays null. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PhotoTransformationResponseModel {
        var status: String? = null
        var files: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "files" returns 1 and is decoded by listOfStringAdapter. Any
            // key not in options returns -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown entry's name and value are both discarded, so the loop resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                1 -> files = listOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PhotoTransformationResponseModel(
                status = status,
                files = files
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoTransformationResponseModel?) {
        if (value_ == null) {
            // A null model throws an exception here instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        // files is written even when it is null, so the output always contains both keys.
        writer.name("files")
        listOfStringAdapter.toJson(writer, value_.files)
        writer.endObject()
    }
}
