/*
 * Converts OriginalJsonModel to and from a JSON object whose keys match its property names.
 * fromJson reads keys in any order into nullable locals and skips unknown keys. It then builds the
 * model from whatever it found, so an absent key leaves that property null and no key is required.
 * toJson writes all nine keys in a fixed order. Four adapters for boxed Boolean, String, Int and
 * Long are obtained once from the Moshi instance, and each serves every property of its type.
 */
package tap.photo.boost.restoration.common.billing.model.purchase

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi

class OriginalJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OriginalJsonModel>() {

    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson are
     * keyed to these positions, so the two lists must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "acknowledged",
            "autoRenewing",
            "orderId",
            "packageName",
            "productId",
            "purchaseState",
            "purchaseTime",
            "purchaseToken",
            "quantity"
        )

    /**
     * The boxed javaObjectType is requested rather than the primitive, matching the nullable
     * Boolean? properties acknowledged and autoRenewing that this adapter serves.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "acknowledged"
        )

    /**
     * Shared by orderId, packageName, productId and purchaseToken.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderId"
        )

    /**
     * Shared by purchaseState and quantity.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "purchaseState"
        )

    /**
     * Used only for purchaseTime, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "purchaseTime"
        )

    override fun fromJson(reader: JsonReader): OriginalJsonModel {
        reader.beginObject()

        // Unlike the recharge adapter, nothing checks presence after the loop: a key that never
        // appears stays null and the model is still built.
        var acknowledged: Boolean? = null
        var autoRenewing: Boolean? = null
        var orderId: String? = null
        var packageName: String? = null
        var productId: String? = null
        var purchaseState: Int? = null
        var purchaseTime: Long? = null
        var purchaseToken: String? = null
        var quantity: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options is skipped together with its value, so extra keys in
                    // the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each value is stored as the adapter returns it, with no null check, and a key
                // seen twice keeps its last value.
                0 -> acknowledged = booleanAdapter.fromJson(reader)
                1 -> autoRenewing = booleanAdapter.fromJson(reader)
                2 -> orderId = stringAdapter.fromJson(reader)
                3 -> packageName = stringAdapter.fromJson(reader)
                4 -> productId = stringAdapter.fromJson(reader)
                5 -> purchaseState = integerAdapter.fromJson(reader)
                6 -> purchaseTime = longAdapter.fromJson(reader)
                7 -> purchaseToken = stringAdapter.fromJson(reader)
                8 -> quantity = integerAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Named arguments keep this call independent of parameter order; for
        // {"orderId":"a","quantity":2} the result has those two values and the other seven
        // properties null.
        return OriginalJsonModel(
            acknowledged = acknowledged,
            autoRenewing = autoRenewing,
            orderId = orderId,
            packageName = packageName,
            productId = productId,
            purchaseState = purchaseState,
            purchaseTime = purchaseTime,
            purchaseToken = purchaseToken,
            quantity = quantity
        )
    }

    override fun toJson(writer: JsonWriter, value: OriginalJsonModel?) {
        // A null model is rejected outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // All nine names are written in the order of the options table, and each property value,
        // null or not, is handed to its adapter unchanged.
        writer.name("acknowledged")
        booleanAdapter.toJson(writer, value.acknowledged)

        writer.name("autoRenewing")
        booleanAdapter.toJson(writer, value.autoRenewing)

        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)

        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)

        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)

        writer.name("purchaseState")
        integerAdapter.toJson(writer, value.purchaseState)

        writer.name("purchaseTime")
        longAdapter.toJson(writer, value.purchaseTime)

        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)

        writer.name("quantity")
        integerAdapter.toJson(writer, value.quantity)

        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 17 for OriginalJsonModel and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("OriginalJsonModel")
            append(')')
        }
}
