/*
 * Reads and writes PhotoUploadResponseArgsModel as a JSON object using Moshi. One boolean adapter,
 * obtained once at construction, decodes and encodes all three flags. fromJson maps each known key
 * to its index in options and skips any other key. toJson always writes enhance, restore and
 * lowlight in that order.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import json.JsonAdapter
import json.JsonReader
import json.JsonWriter
import json.Moshi
import options.JsonOptions

class PhotoUploadResponseArgsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoUploadResponseArgsModel>() {

    /**
     * The capacity of 50 equals the exact result length: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
          append("GeneratedJsonAdapter(")
          append("PhotoUploadResponseArgsModel")
          append(')')
        }

    /**
     * The index order is 0 for enhance, 1 for restore and 2 for lowlight, and it must match the
     * when branches in fromJson.
     */
    val options: JsonOptions = JsonOptions.of("enhance", "restore", "lowlight")

    /**
     * javaObjectType selects the boxed java.lang.Boolean class, which matches the nullable
     * Boolean? fields. This single adapter is reused for all three keys.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "enhance")

    /**
     * A key that is absent leaves its flag null. If a key is repeated, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PhotoUploadResponseArgsModel {
        var enhance: Boolean? = null
        var restore: Boolean? = null
        var lowlight: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"lowlight":true,"x":1} sets lowlight through branch 2 and skips "x"
            // through branch -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enhance = booleanAdapter.fromJson(reader)
                1 -> restore = booleanAdapter.fromJson(reader)
                2 -> lowlight = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PhotoUploadResponseArgsModel(
                enhance = enhance,
                restore = restore,
                lowlight = lowlight
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoUploadResponseArgsModel?) {
        // A null model throws an exception here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written even when their values are null.
        writer.beginObject()
        writer.name("enhance")
        booleanAdapter.toJson(writer, value_.enhance)
        writer.name("restore")
        booleanAdapter.toJson(writer, value_.restore)
        writer.name("lowlight")
        booleanAdapter.toJson(writer, value_.lowlight)
        writer.endObject()
    }
}
