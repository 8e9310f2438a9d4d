/*
 * Converts RechargeInfoResponse to and from a JSON object by hand. fromJson walks the object's
 * keys once, matches each one by index against a fixed options table, and stores each decoded
 * value in a nullable local. Only after the object is closed does it build the response, and it
 * fails if any of the five keys never appeared. toJson writes the same five keys in a fixed order.
 * The int and boolean adapters are fetched once from the Moshi instance at construction and shared
 * by both directions.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RechargeInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeInfoResponse>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("current_balance", "recharge_limit", "rechargeable", "rechargeable_now", "next_recharge_in_seconds")
    /**
     * This one primitive int adapter, looked up under the name currentBalance, also serves
     * recharge_limit and next_recharge_in_seconds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentBalance")
    /**
     * A single boolean adapter serves both rechargeable and rechargeable_now.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "rechargeable"
        )

    override fun fromJson(reader: JsonReader): RechargeInfoResponse {
        reader.beginObject()
        // Each field starts as null so that a null left after the loop means its key never
        // appeared; a key repeated in the input just overwrites the earlier value.
        var currentBalance: Int? = null
        var rechargeLimit: Int? = null
        var rechargeable: Boolean? = null
        var rechargeableNow: Boolean? = null
        var nextRechargeSecs: Int? = null
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name that is not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so for
                    // {"current_balance":5,"bonus":1,...} the bonus pair is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of the five keys fails right here with Util.unexpectedNull,
                // which names both the property and the JSON key, rather than waiting for the
                // missing-key check after the loop.
                0 -> currentBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentBalance",
                    "current_balance",
                    reader
                )

                1 -> rechargeLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rechargeLimit",
                    "recharge_limit",
                    reader
                )

                2 -> rechargeable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rechargeable",
                    "rechargeable",
                    reader
                )

                3 -> rechargeableNow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rechargeableNow",
                    "rechargeable_now",
                    reader
                )

                4 -> nextRechargeSecs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nextRechargeSecs",
                    "next_recharge_in_seconds",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are reported only now and in argument order, so an object lacking both
        // recharge_limit and rechargeable fails naming recharge_limit.
        return RechargeInfoResponse(
            currentBalance ?: throw Util.missingProperty(
                "currentBalance", "current_balance", reader
            ), rechargeLimit ?: throw Util.missingProperty(
                "rechargeLimit", "recharge_limit", reader
            ), rechargeable ?: throw Util.missingProperty(
                "rechargeable", "rechargeable", reader
            ), rechargeableNow ?: throw Util.missingProperty(
                "rechargeableNow", "rechargeable_now", reader
            ), nextRechargeSecs ?: throw Util.missingProperty(
                "nextRechargeSecs", "next_recharge_in_seconds", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RechargeInfoResponse?) {
        // A null response is never written as JSON null; the message points callers to nullSafe()
        // for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_balance")
        intAdapter.toJson(writer, value.currentBalance)
        writer.name("recharge_limit")
        intAdapter.toJson(writer, value.rechargeLimit)
        writer.name("rechargeable")
        booleanAdapter.toJson(writer, value.rechargeable)
        writer.name("rechargeable_now")
        booleanAdapter.toJson(writer, value.rechargeableNow)
        writer.name("next_recharge_in_seconds")
        intAdapter.toJson(writer, value.nextRechargeSecs)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RechargeInfoResponse").append(')')
    }
}
