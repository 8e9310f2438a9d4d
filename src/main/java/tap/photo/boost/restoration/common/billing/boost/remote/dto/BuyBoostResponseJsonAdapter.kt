/*
 * Converts BuyBoostResponse to and from a JSON object with one string key and three integer keys.
 * No property has a default, so reading always ends in the plain constructor and needs no bit mask
 * or reflection. Writing emits keys in the same order as options.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.g0_2
import app.json2.r_2
import app.json2.u_2
import app.json2.v_2
import app.json2.z_2
import wl.e_2

public class BuyBoostResponseJsonAdapter(
    moshi: g0_2,
) : r_2<BuyBoostResponse>() {
    /**
     * The when arms in b test these positions: 0 user_id, 1 old_balance, 2 added_boost, 3
     * new_balance.
     */
    private val options: u_2 = u_2.a(
        "user_id",
        "old_balance",
        "added_boost",
        "new_balance",
    )

    private val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "userId",
    )

    /**
     * One adapter, requested for the primitive int type, serves all three balance fields in both
     * directions.
     */
    private val intAdapter: r_2<Int> = moshi.b(
        Int::class.javaPrimitiveType,
        emptySet(),
        "oldBalance",
    )

    /**
     * A repeated key keeps its last value. A JSON null for any key throws e_2.l's error at once,
     * and an absent key throws e_2.f's error only after the whole object has been consumed.
     */
    override fun b(reader: v_2): BuyBoostResponse {
        var userId: String? = null
        // The locals are nullable so that null can stand for "not seen"; a real 0 balance is still
        // told apart from a missing key.
        var oldBalance: Int? = null
        var addedBoost: Int? = null
        var newBalance: Int? = null
        reader.k()
        while (reader.s()) {
            when (reader.y0(options)) {
                0 -> {
                    userId = stringAdapter.b(reader) ?: throw e_2.l(
                        "userId",
                        "user_id",
                        reader,
                    )
                }

                1 -> {
                    oldBalance = intAdapter.b(reader) ?: throw e_2.l(
                        "oldBalance",
                        "old_balance",
                        reader,
                    )
                }

                2 -> {
                    addedBoost = intAdapter.b(reader) ?: throw e_2.l(
                        "addedBoost",
                        "added_boost",
                        reader,
                    )
                }

                3 -> {
                    newBalance = intAdapter.b(reader) ?: throw e_2.l(
                        "newBalance",
                        "new_balance",
                        reader,
                    )
                }

                // Unknown name, skip it.
                -1 -> {
                    reader.z0()
                    reader.A0()
                }
            }
        }
        reader.p()
        return BuyBoostResponse(
            userId = userId ?: throw e_2.f("userId", "user_id", reader),
            oldBalance = oldBalance ?: throw e_2.f("oldBalance", "old_balance", reader),
            addedBoost = addedBoost ?: throw e_2.f("addedBoost", "added_boost", reader),
            newBalance = newBalance ?: throw e_2.f("newBalance", "new_balance", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null. Each value is preceded by its key, written
     * by q.
     */
    override fun d(writer: z_2, value_: BuyBoostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.q("user_id")
        stringAdapter.d(writer, value_.userId)
        writer.q("old_balance")
        intAdapter.d(writer, value_.oldBalance)
        writer.q("added_boost")
        intAdapter.d(writer, value_.addedBoost)
        writer.q("new_balance")
        intAdapter.d(writer, value_.newBalance)
        writer.m()
    }

    /**
     * 38 equals 21 prefix characters, 16 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BuyBoostResponse").append(')')
    }
}
