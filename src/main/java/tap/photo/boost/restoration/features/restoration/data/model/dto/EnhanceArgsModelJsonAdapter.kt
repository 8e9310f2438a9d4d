/*
 * Serialises EnhanceArgsModel with Moshi's streaming reader and writer, using one adapter per
 * value type and sharing it across fields. fromJson collects each recognised key into a local
 * variable and skips keys it does not recognise. It then builds the model and fails if user_type
 * is missing or null. toJson writes all eight keys in a fixed order, nulls included.
 */
package tap.photo.boost.restoration.features.restoration.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnhanceArgsModelJsonAdapter(moshi: Moshi) : JsonAdapter<EnhanceArgsModel>() {
    /**
     * Each name's position in this list is the index selectName returns, and the when branches in
     * fromJson depend on it; for example focus is 5 and user_type is 7. Reordering one side
     * without the other sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enhance", "lowlight", "upsampler", "restore", "face_restorator", "focus", "focus_value",
        "user_type",
    )
    /**
     * Boxed Boolean type to match the nullable properties; enhance, upsampler, restore and the
     * focus key all share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "enhance")
    /**
     * lowlight is read as an untyped value, so whatever JSON structure arrives is kept as Moshi's
     * generic representation.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "lowlight")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "faceRestorator")
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "focusValue")
    /**
     * userType is non-null in the model, yet this adapter returns String?, so a JSON null is
     * caught in fromJson and reported instead of being passed to the constructor.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "userType")

    override fun fromJson(reader: JsonReader): EnhanceArgsModel {
        reader.beginObject()
        // Locals start as null so that a key absent from the input leaves its property null. For
        // userType, null after the loop means the key never appeared.
        var enhance: Boolean? = null
        var lowlight: Any? = null
        var upsampler: Boolean? = null
        var restore: Boolean? = null
        var faceRestorator: String? = null
        var blur: Boolean? = null
        var focusValue: Float? = null
        var userType: String? = null
        while (reader.hasNext()) {
            // Keys outside options give -1 and are skipped with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> enhance = booleanAdapter.fromJson(reader)
                1 -> lowlight = anyAdapter.fromJson(reader)
                2 -> upsampler = booleanAdapter.fromJson(reader)
                3 -> restore = booleanAdapter.fromJson(reader)
                4 -> faceRestorator = nullableStringAdapter.fromJson(reader)
                5 -> blur = booleanAdapter.fromJson(reader)
                6 -> focusValue = floatAdapter.fromJson(reader)
                // An explicit "user_type": null fails at once through unexpectedNull, which names
                // both the property and the JSON key.
                7 -> userType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userType", "user_type", reader)
            }
        }
        reader.endObject()
        // A user_type key that never appeared fails here through missingProperty. For example, the
        // input {"enhance":true} throws instead of building a model with the other fields null.
        return EnhanceArgsModel(enhance, lowlight, upsampler, restore, faceRestorator,
            blur, focusValue,
            userType ?: throw Util.missingProperty("userType", "user_type", reader))
    }

    override fun toJson(writer: JsonWriter, value: EnhanceArgsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enhance")
        booleanAdapter.toJson(writer, value.enhance)
        writer.name("lowlight")
        anyAdapter.toJson(writer, value.lowlight)
        writer.name("upsampler")
        booleanAdapter.toJson(writer, value.upsampler)
        writer.name("restore")
        booleanAdapter.toJson(writer, value.restore)
        writer.name("face_restorator")
        nullableStringAdapter.toJson(writer, value.faceRestorator)
        writer.name("focus")
        // The blur property is written under the JSON key focus, matching branch 5 of fromJson.
        booleanAdapter.toJson(writer, value.blur)
        writer.name("focus_value")
        floatAdapter.toJson(writer, value.focusValue)
        writer.name("user_type")
        stringAdapter.toJson(writer, value.userType)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("EnhanceArgsModel").append(')')
        }
    }
}
