/*
 * Converts RecoverBoostResponse to and from JSON with the names recovered, user_id and balance.
 * All three fields are required and none has a default. This means there is no mask or reflective
 * constructor, and fromJson calls the primary constructor directly. Unknown names are skipped. A
 * repeated name keeps the last value.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

class RecoverBoostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecoverBoostResponse>() {

    val options: Options = Options.of("recovered", "user_id", "balance")

    /**
     * Built for the primitive boolean type, so a JSON null cannot pass through; the null check in
     * fromJson throws unexpectedNull instead.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "recovered")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * A JSON number that does not fit an Int is left for this adapter to reject.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "balance")

    override fun fromJson(reader: JsonReader): RecoverBoostResponse {
        reader.beginObject()

        var recovered: Boolean? = null
        var userId: String? = null
        var balance: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    recovered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recovered", "recovered", reader)
                }

                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }

                2 -> {
                    balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
                }
            }
        }
        reader.endObject()
        // Any of the three still null here was never seen in the object, and raises
        // missingProperty naming both the Kotlin and JSON names.
        return RecoverBoostResponse(
            recovered = recovered ?: throw Util.missingProperty("recovered", "recovered", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecoverBoostResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recovered")
        booleanAdapter.toJson(writer, value_.recovered)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("balance")
        intAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of the result: 21 + 20 + 1.
        return StringBuilder(42).apply { append("GeneratedJsonAdapter(").append("RecoverBoostResponse").append(')') }.toString()
    }
}
