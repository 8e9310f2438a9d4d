/*
 * Converts AnimateImageLimitsModel to and from a JSON object keyed by snake_case names. fromJson
 * matches each key against a fixed list of names, reads the value through one shared Int adapter,
 * and clears a bit in a mask for each field it finds. If all six fields were present it calls the
 * plain constructor. Otherwise it passes the mask to the class's default-argument constructor,
 * found by reflection and cached, so that missing fields get their declared defaults. toJson
 * always writes all six fields.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.animate_image

import b2.Options
import fn.JsonAdapter
import fn.JsonReader
import fn.JsonWriter
import fn.Moshi
import gn.Util
import java.lang.reflect.Constructor

class AnimateImageLimitsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnimateImageLimitsModel>() {
    /**
     * The order of names here sets the index that selectName returns, which fromJson's when
     * branches rely on.
     */
    private val options: Options

    private val intAdapter: JsonAdapter<Int>

    /**
     * Filled on the first fromJson call that needs defaults; later calls reuse it instead of
     * looking the constructor up again.
     */
    @Volatile
    private var constructorRef: Constructor<AnimateImageLimitsModel>? = null

    init {
        // Index 0 is free_daily through index 5 is pro_lifetime; reordering this list without
        // reordering the when branches would store values in the wrong fields.
        val options = Options.of(
            "free_daily",
            "free_monthly",
            "free_lifetime",
            "pro_daily",
            "pro_monthly",
            "pro_lifetime"
        )
        this.options = options

        // One Int adapter serves all six fields, since they share the same type.
        val intAdapter =
            moshi.adapter<Int>(Int::class.java, emptySet(), "freeDaily")
        this.intAdapter = intAdapter
    }

    override fun fromJson(reader: JsonReader): AnimateImageLimitsModel {
        // These zeros are placeholders: a field left unread is replaced by its declared default
        // through the mask, so the zero never reaches the model.
        var freeDaily: Int = 0
        var freeMonthly: Int = 0
        var freeLifetime: Int = 0
        var proDaily: Int = 0
        var proMonthly: Int = 0
        var proLifetime: Int = 0

        // Starts with every bit set; bit n is cleared when the field at option index n is read, so
        // a set bit means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this field throws rather than falling back to the default.
                    freeDaily =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "freeDaily",
                            "free_daily",
                            reader
                        )
                    // If the key appears twice, the later value overwrites the earlier one and the
                    // bit simply stays cleared.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    freeMonthly =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "freeMonthly",
                            "free_monthly",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    freeLifetime =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "freeLifetime",
                            "free_lifetime",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    proDaily =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "proDaily",
                            "pro_daily",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    proMonthly =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "proMonthly",
                            "pro_monthly",
                            reader
                        )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    proLifetime =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "proLifetime",
                            "pro_lifetime",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        // Clearing bits 0 through 5 of -1 leaves -64, which is what the check below compares
        // against.
        reader.endObject()
        // All six properties were read, so no default values are needed
        if (mask0 == -64) {
            return AnimateImageLimitsModel(
                freeDaily = freeDaily,
                freeMonthly = freeMonthly,
                freeLifetime = freeLifetime,
                proDaily = proDaily,
                proMonthly = proMonthly,
                proLifetime = proLifetime
            )
        } else {
            // The lookup lists seven Ints (six fields plus the mask) and the marker type. Example:
            // if only free_daily and pro_daily were read, the mask is -1 with bits 0 and 3
            // cleared, which is -10. Bits 1, 2, 4 and 5 stay set, so freeMonthly, freeLifetime,
            // proMonthly and proLifetime take their defaults.
            val localConstructor = this.constructorRef ?: AnimateImageLimitsModel::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                freeDaily,
                freeMonthly,
                freeLifetime,
                proDaily,
                proMonthly,
                proLifetime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AnimateImageLimitsModel?) {
        // A null model is rejected; a nullable value must be written through a null-safe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes every field in the same order as the options, including fields that still hold
        // their default values.
        writer.beginObject()
        writer.name("free_daily")
        this.intAdapter.toJson(writer, value.freeDaily)
        writer.name("free_monthly")
        this.intAdapter.toJson(writer, value.freeMonthly)
        writer.name("free_lifetime")
        this.intAdapter.toJson(writer, value.freeLifetime)
        writer.name("pro_daily")
        this.intAdapter.toJson(writer, value.proDaily)
        writer.name("pro_monthly")
        this.intAdapter.toJson(writer, value.proMonthly)
        writer.name("pro_lifetime")
        this.intAdapter.toJson(writer, value.proLifetime)
        writer.endObject()
    }

    /**
     * 45 is only the starting capacity of the builder; the text is the fixed label naming the
     * model.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("AnimateImageLimitsModel")
        append(')')
    }
}
