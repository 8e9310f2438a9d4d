/*
 * Converts EnhanceLimitsModel to and from a JSON object of six integer fields. Reading parses each
 * recognised key with intAdapter and clears that field's bit in a mask. When all six keys were
 * seen, the final mask leads to the plain constructor; otherwise it leads to a cached reflective
 * constructor that takes the model's defaults for the missing fields. Writing emits all six keys
 * in the fixed options order.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.enhance

import b2.s0_2

import com.mbridge.msdk.dycreator.baseview.a_2

import fn.b0_2
import fn.j0_2
import fn.t_2
import fn.x_2

import gn.e_2

import java.lang.reflect.Constructor

import r1.m1_2

class EnhanceLimitsModelJsonAdapter(
    moshi: j0_2,
) : t_2<EnhanceLimitsModel>() {
    /**
     * The order here sets the case numbers in a, from free_daily at 0 through pro_lifetime at 5.
     */
    private val options: s0_2 =
        s0_2.G(
            "free_daily",
            "free_monthly",
            "free_lifetime",
            "pro_daily",
            "pro_monthly",
            "pro_lifetime"
        )

    private val intAdapter: t_2<Int> =
        moshi.b<Int>(Int::class.javaPrimitiveType!!, emptySet(), "freeDaily")

    @Volatile
    private var cachedConstructor: Constructor<EnhanceLimitsModel>? = null

    /**
     * 40 is the length of the string passed with it.
     */
    override fun toString(): String = m1_2.e(40, "GeneratedJsonAdapter(EnhanceLimitsModel)")

    override fun a(reader: x_2): EnhanceLimitsModel {
        // A missing key leaves its 0 placeholder here, but its mask bit stays set, so the default
        // replaces the placeholder.
        var freeDaily: Int? = 0
        var freeMonthly: Int? = 0
        var freeLifetime: Int? = 0
        var proDaily: Int? = 0
        var proMonthly: Int? = 0
        var proLifetime: Int? = 0
        reader.k()
        // Starts with all bits set; cases 0 to 5 clear bits 0 to 5, and a repeated key overwrites
        // the value while its bit is already clear.
        var mask = -1
        while (reader.p()) {
            when (reader.y0(options)) {
                -1 -> {
                    reader.z0()
                    reader.A0()
                }
                0 -> {
                    // An explicit null throws instead of falling back to the default.
                    freeDaily =
                        intAdapter.a(reader) ?: throw e_2.l("freeDaily", "free_daily", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    freeMonthly =
                        intAdapter.a(reader)
                            ?: throw e_2.l("freeMonthly", "free_monthly", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    freeLifetime =
                        intAdapter.a(reader)
                            ?: throw e_2.l("freeLifetime", "free_lifetime", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    proDaily =
                        intAdapter.a(reader) ?: throw e_2.l("proDaily", "pro_daily", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    proMonthly =
                        intAdapter.a(reader)
                            ?: throw e_2.l("proMonthly", "pro_monthly", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    proLifetime =
                        intAdapter.a(reader)
                            ?: throw e_2.l("proLifetime", "pro_lifetime", reader)
                    mask = mask and 0x20.inv() // 0b00100000
                }
            }
        }
        reader.m()
        // 0xFFFFFFC0 is -1 with only the low six bits cleared, so this branch is reached only when
        // every key was read.
        return if (mask == 0xFFFFFFC0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            EnhanceLimitsModel(
                freeDaily!!,
                freeMonthly!!,
                freeLifetime!!,
                proDaily!!,
                proMonthly!!,
                proLifetime!!,
            )
        } else {
            // Kotlin's default-argument constructor takes the six values, then the mask, then one
            // more parameter passed as null. Each set bit selects that parameter's default, so
            // {"free_daily": 3} gives mask 0xFFFFFFFE and the model (3, -1, -1, -1, -1, -1).
            val localConstructor: Constructor<EnhanceLimitsModel> =
                this.cachedConstructor
                    ?: EnhanceLimitsModel::class.java
                        .getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            e_2.c
                        ).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                freeDaily,
                freeMonthly,
                freeLifetime,
                proDaily,
                proMonthly,
                proLifetime,
                mask,
                null,
            )
        }
    }

    override fun e(writer: b0_2, value: EnhanceLimitsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        // Each a_2.g call gets one field's value together with the key that follows it.
        // proLifetime, the last field, goes to intAdapter.e with no key after it, so every field
        // is written even when it equals its default.
        writer.n("free_daily")
        a_2.g(value.freeDaily, intAdapter, writer, "free_monthly")
        a_2.g(value.freeMonthly, intAdapter, writer, "free_lifetime")
        a_2.g(value.freeLifetime, intAdapter, writer, "pro_daily")
        a_2.g(value.proDaily, intAdapter, writer, "pro_monthly")
        a_2.g(value.proMonthly, intAdapter, writer, "pro_lifetime")
        intAdapter.e(writer, value.proLifetime)
        writer.l()
    }
}
