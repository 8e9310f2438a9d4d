/*
 * Converts RecoverBoostKey to and from a JSON object with the names type, value and product_id.
 * fromJson reads fields in any order, checks required ones once the object ends, and then picks a
 * constructor depending on whether product_id appeared. toJson writes all three names in a fixed
 * order.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

class RecoverBoostKeyJsonAdapter(moshi: Moshi) : JsonAdapter<RecoverBoostKey>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches 0, 1 and 2 in fromJson.
     */
    val options: Options = Options.of("type", "value", "product_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun fromJson(reader: JsonReader): RecoverBoostKey {
        reader.beginObject()

        var type: String? = null
        var value_: String? = null
        var productId: String? = null
        // Bit 2 cleared when "product_id" was present
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated name overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    // A JSON null for a required string throws here; a field that is absent throws
                    // later, in missingProperty.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffb (-5) only after branch 2 ran, so every argument is known and
        // the plain constructor can be used.
        if (mask0 == 0xfffffffb.toInt()) {
            return RecoverBoostKey(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                productId = productId,
            )
        } else {
            // The Kotlin default-argument constructor is looked up by reflection the first time it
            // is needed and then reused. With mask0 = -1, bit 2 (value 4) is set, so productId
            // takes its declared default of null. The final null fills the marker slot.
            val localConstructor: Constructor<RecoverBoostKey> = this.constructorCache
                ?: RecoverBoostKey::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorCache = it
                }

            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                productId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecoverBoostKey?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        // The name is written even when productId is null; the null goes to the nullable adapter.
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    @Volatile
    private var constructorCache: Constructor<RecoverBoostKey>? = null

    override fun toString(): String {
        // 37 is the exact length of the result: 21 for the prefix, 15 for the class name and 1 for
        // the parenthesis.
        return StringBuilder(37).apply { append("GeneratedJsonAdapter(").append("RecoverBoostKey").append(')') }.toString()
    }
}
