/*
 * Converts EnhanceArgsModel to and from a JSON object with Moshi. fromJson reads the object's keys
 * once and matches each one to a position in options. It stores each decoded value in a local and
 * builds the model only if user_type was present. toJson writes all eight keys in a fixed order.
 * The per-type adapters are fields built once from the Moshi instance passed in, and both
 * directions reuse them.
 */
package tap.photo.boost.restoration.features.restoration.data.service.model

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import util.Util

class EnhanceArgsModelJsonAdapter(moshi: Moshi) : JsonAdapter<EnhanceArgsModel>() {
    override fun fromJson(reader: JsonReader): EnhanceArgsModel {
        // Every local starts as null, so a key missing from the input leaves its property null. If
        // a key appears twice, the later value replaces the earlier one.
        var enhance: Boolean? = null
        var lowlight: Any? = null
        var upsampler: Boolean? = null
        var restore: Boolean? = null
        var faceRestorator: String? = null
        var blur: Boolean? = null
        var focusValue: Float? = null
        var userType: String?=null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 if the key is not listed, so
            // each branch number below depends on that list's order.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so it is skipped before its value.
                    // Unknown keys are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> enhance = booleanAdapter.fromJson(reader)
                1 -> lowlight = anyAdapter.fromJson(reader)
                2 -> upsampler = booleanAdapter.fromJson(reader)
                3 -> restore = booleanAdapter.fromJson(reader)
                4 -> faceRestorator = faceRestoratorAdapter.fromJson(reader)
                5 -> blur = booleanAdapter.fromJson(reader)
                6 -> focusValue = focusValueAdapter.fromJson(reader)
                // A JSON null for user_type fails here at once, while every other key accepts
                // null.
                7 -> userType= userTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userType",
                    "user_type",
                    reader
                )
            }
        }
        reader.endObject()

        // userType can only be null here if user_type never appeared, and that case raises the
        // missing-property error instead.
        userType?.let {
            return EnhanceArgsModel(
                enhance = enhance,
                lowlight = lowlight,
                upsampler = upsampler,
                restore = restore,
                faceRestorator = faceRestorator,
                blur = blur,
                focusValue = focusValue,
                userType = it
            )
        } ?: throw Util.missingProperty(
            "userType",
            "user_type",
            reader
        )

    }

    override fun toJson(writer: JsonWriter, value: EnhanceArgsModel?) {
        // This adapter writes only objects, so a null value stops here rather than becoming JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enhance")
        this.booleanAdapter.toJson(writer, value.enhance)
        writer.name("lowlight")
        this.anyAdapter.toJson(writer, value.lowlight)
        writer.name("upsampler")
        this.booleanAdapter.toJson(writer, value.upsampler)
        writer.name("restore")
        this.booleanAdapter.toJson(writer, value.restore)
        writer.name("face_restorator")
        this.faceRestoratorAdapter.toJson(writer, value.faceRestorator)
        // The blur property is written under "focus", the same key fromJson reads at index 5.
        writer.name("focus")
        this.booleanAdapter.toJson(writer, value.blur)
        writer.name("focus_value")
        this.focusValueAdapter.toJson(writer, value.focusValue)
        writer.name("user_type")
        this.userTypeAdapter.toJson(writer,value.userType)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "EnhanceArgsModel" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("EnhanceArgsModel")
        append(')')

    }

    /**
     * The key order here fixes the indices that selectName returns, from enhance at 0 to user_type
     * at 7. Reordering these keys changes which local each value lands in.
     */
    private val options: Options =
        Options.of(
            "enhance",
            "lowlight",
            "upsampler",
            "restore",
            "face_restorator",
            "focus",
            "focus_value",
            "user_type"
        )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to null. This one adapter
     * serves enhance, upsampler, restore and focus.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enhance")

    /**
     * Decodes lowlight into whatever JSON shape it holds, such as a map, list, string, number or
     * boolean.
     */
    private val anyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "lowlight")

    private val faceRestoratorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "faceRestorator")

    /**
     * The boxed Float type lets focus_value decode a JSON null to null instead of a primitive.
     */
    private val focusValueAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "focusValue")

    private val userTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userType")
}
