/*
 * Converts RechargeBoostResponse to and from a JSON object holding two integers and one boolean.
 * Each value is read into a nullable local and checked for presence before the plain constructor
 * runs, since no property has a default. Writing emits the three keys in the order of options.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.g0_2
import app.json2.r_2
import app.json2.u_2
import app.json2.v_2
import app.json2.z_2
import wl.e_2

public class RechargeBoostResponseJsonAdapter(
    moshi: g0_2,
) : r_2<RechargeBoostResponse>() {
    private val options: u_2 = u_2.a(
        "old_balance",
        "new_balance",
        "success",
    )

    private val intAdapter: r_2<Int> = moshi.b(
        Int::class.javaPrimitiveType,
        emptySet(),
        "oldBalance",
    )

    /**
     * Requested for the primitive boolean type. It is used only for success, in both directions.
     */
    private val booleanAdapter: r_2<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "success",
    )

    override fun b(reader: v_2): RechargeBoostResponse {
        // Nullable so that a missing key can be detected. A real false or 0 from JSON counts as
        // present.
        var oldBalance: Int? = null
        var newBalance: Int? = null
        var success: Boolean? = null
        reader.k()
        while (reader.s()) {
            when (reader.y0(options)) {
                0 -> {
                    oldBalance = intAdapter.b(reader) ?: throw e_2.l(
                        "oldBalance",
                        "old_balance",
                        reader,
                    )
                }

                1 -> {
                    newBalance = intAdapter.b(reader) ?: throw e_2.l(
                        "newBalance",
                        "new_balance",
                        reader,
                    )
                }

                2 -> {
                    success = booleanAdapter.b(reader) ?: throw e_2.l(
                        "success",
                        "success",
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
        // Any key still null here was absent, since JSON nulls already threw e_2.l's error in the
        // loop. The first missing one throws e_2.f's error.
        return RechargeBoostResponse(
            oldBalance = oldBalance ?: throw e_2.f("oldBalance", "old_balance", reader),
            newBalance = newBalance ?: throw e_2.f("newBalance", "new_balance", reader),
            success = success ?: throw e_2.f("success", "success", reader),
        )
    }

    /**
     * A null value throws an NPE whose message points callers to nullSafe(). Otherwise the three
     * keys are written in order.
     */
    override fun d(writer: z_2, value_: RechargeBoostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.q("old_balance")
        intAdapter.d(writer, value_.oldBalance)
        writer.q("new_balance")
        intAdapter.d(writer, value_.newBalance)
        writer.q("success")
        booleanAdapter.d(writer, value_.success)
        writer.m()
    }

    /**
     * 43 equals 21 prefix characters, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RechargeBoostResponse").append(')')
    }
}
