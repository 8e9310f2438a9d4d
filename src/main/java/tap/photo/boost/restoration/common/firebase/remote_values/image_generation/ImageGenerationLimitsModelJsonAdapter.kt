/*
 * Reads and writes ImageGenerationLimitsModel as a six-key JSON object. The read loop fills local
 * values and clears one mask bit per recognised key. The mask then chooses between the direct
 * constructor and a default-argument constructor found by reflection, which is cached across
 * calls. The write path sends every field in options order.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.image_generation

import b2.s0_2

import com.mbridge.msdk.dycreator.baseview.a_2

import fn.b0_2
import fn.j0_2
import fn.t_2
import fn.x_2

import gn.e_2

import java.lang.reflect.Constructor

import r1.m1_2

/**
 * JsonAdapter for ImageGenerationLimitsModel.
 * Keys missing from the JSON fall back to the model's default values;
 * a null value for a present key throws.
 */
class ImageGenerationLimitsModelJsonAdapter(
    moshi: j0_2,
) : t_2<ImageGenerationLimitsModel>() {
    /**
     * Case numbers in a follow this order, from free_daily at 0 to pro_lifetime at 5; a -1 result
     * matches none of them, and its value is not stored.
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

    /**
     * One int adapter is shared by all six fields, for both reading and writing.
     */
    private val intAdapter: t_2<Int> =
        moshi.b<Int>(Int::class.javaPrimitiveType!!, emptySet(), "freeDaily")

    @Volatile
    private var cachedConstructor: Constructor<ImageGenerationLimitsModel>? = null

    /**
     * 48 equals the length of the accompanying string.
     */
    override fun toString(): String = m1_2.e(48, "GeneratedJsonAdapter(ImageGenerationLimitsModel)")

    override fun a(reader: x_2): ImageGenerationLimitsModel {
        // Zero is only a placeholder; a field whose key never appears keeps its mask bit set, so
        // the constructor ignores this value.
        var freeDaily: Int? = 0
        var freeMonthly: Int? = 0
        var freeLifetime: Int? = 0
        var proDaily: Int? = 0
        var proMonthly: Int? = 0
        var proLifetime: Int? = 0
        reader.k()
        // Bit n stays set until case n runs; a duplicate key overwrites the value and clears a bit
        // that is already clear.
        var mask = -1
        while (reader.p()) {
            when (reader.y0(options)) {
                -1 -> {
                    reader.z0()
                    reader.A0()
                }

                0 -> {
                    freeDaily =
                        intAdapter.a(reader) ?: throw e_2.l("freeDaily", "free_daily", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    freeMonthly = intAdapter.a(reader)
                        ?: throw e_2.l("freeMonthly", "free_monthly", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    freeLifetime = intAdapter.a(reader)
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
        // 0xFFFFFFC0 is -1 minus the low six bits, so only an object with all six keys takes the
        // direct constructor.
        return if (mask == 0xFFFFFFC0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ImageGenerationLimitsModel(
                freeDaily!!,
                freeMonthly!!,
                freeLifetime!!,
                proDaily!!,
                proMonthly!!,
                proLifetime!!,
            )
        } else {
            // The lookup runs only while cachedConstructor is null, and two threads may both run
            // it before either one stores the result.
            val localConstructor: Constructor<ImageGenerationLimitsModel> =
                this.cachedConstructor
                    ?: ImageGenerationLimitsModel::class.java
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
            // Takes the six values, then the mask, then null for the last parameter. For
            // {"pro_daily": 30} the mask is 0xFFFFFFF7, so only proDaily uses 30 and the rest take
            // 5, -1, 10, -1 and 100.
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

    override fun e(writer: b0_2, value: ImageGenerationLimitsModel?) {
        // Null values are rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        // a_2.g receives each value paired with the key that follows it, so the six keys come out
        // in a fixed order, ending with proLifetime through intAdapter.e. Default values are
        // written like any other value.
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
