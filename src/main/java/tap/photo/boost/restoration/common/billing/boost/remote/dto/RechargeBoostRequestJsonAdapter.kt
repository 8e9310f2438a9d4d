/*
 * Converts RechargeBoostRequest to and from a JSON object with five string keys. Two adapters are
 * used: one rejects null and one accepts it. Reading collects values and clears bit 2 of mask0
 * only when platform appears. That mask decides between the plain constructor and a cached
 * reflected one that applies platform's "android" default. Writing emits all five keys, including
 * nulls passed to the nullable adapter.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import java.lang.reflect.Constructor
import app.json2.g0_2
import app.json2.r_2
import app.json2.u_2
import app.json2.v_2
import app.json2.z_2
import wl.e_2

public class RechargeBoostRequestJsonAdapter(
    moshi: g0_2,
) : r_2<RechargeBoostRequest>() {
    /**
     * Index order matters: arm 2 is platform, so the bit cleared for it is bit 2, matching
     * platform's third constructor position.
     */
    private val options: u_2 = u_2.a(
        "user_id",
        "user_type",
        "platform",
        "subscription_token",
        "product_id",
    )

    private val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "userId",
    )

    /**
     * Requested with the same type and empty set as stringAdapter and differing only in the name
     * argument and declared nullability. Its results are stored without a null check.
     */
    private val nullableStringAdapter: r_2<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "subscriptionToken",
    )

    @Volatile
    private var constructorRef: Constructor<RechargeBoostRequest>? = null

    override fun b(reader: v_2): RechargeBoostRequest {
        // -1 sets every bit. Reading platform leaves 0xfffffffb, which is -5.
        var mask0 = -1
        var userId: String? = null
        var userType: String? = null
        var platform: String? = null
        var subscriptionToken: String? = null
        var productId: String? = null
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
                    userType = stringAdapter.b(reader) ?: throw e_2.l(
                        "userType",
                        "user_type",
                        reader,
                    )
                }

                2 -> {
                    platform = stringAdapter.b(reader) ?: throw e_2.l(
                        "platform",
                        "platform",
                        reader,
                    )

                    // Clear the bit of the defaulted "platform" parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                // An explicit JSON null and an absent key both leave null here, so the two cases
                // produce the same object.
                3 -> {
                    subscriptionToken = nullableStringAdapter.b(reader)
                }

                4 -> {
                    productId = nullableStringAdapter.b(reader)
                }

                // Unknown name, skip it.
                -1 -> {
                    reader.z0()
                    reader.A0()
                }
            }
        }
        reader.p()
        // -5 means platform was read, and its arm rejects null. userId and userType still throw
        // e_2.f's error if never seen, while the two nullable fields pass through as they are.
        if (mask0 == 0xfffffffb.toInt()) {
            return RechargeBoostRequest(
                userId = userId ?: throw e_2.f("userId", "user_id", reader),
                userType = userType ?: throw e_2.f("userType", "user_type", reader),
                platform = platform as String,
                subscriptionToken = subscriptionToken,
                productId = productId,
            )
        }
        // A defaulted parameter is missing, so the synthetic defaults constructor fills it in.
        val localConstructor: Constructor<RechargeBoostRequest> = this.constructorRef ?: RechargeBoostRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            e_2.c,
        ).also { this.constructorRef = it }
        // Reached with mask0 at -1, so bit 2 tells the defaults constructor to substitute
        // "android" for the null platform. The reflected signature of five Strings, an int and
        // e_2.c must match the class's parameters.
        return localConstructor.newInstance(
            userId ?: throw e_2.f("userId", "user_id", reader),
            userType ?: throw e_2.f("userType", "user_type", reader),
            platform,
            subscriptionToken,
            productId,
            mask0,
            null,
        )
    }

    /**
     * Writes the five keys in options order. The nullable fields go through nullableStringAdapter,
     * so a null token or product id is handed to it as null rather than skipped.
     */
    override fun d(writer: z_2, value_: RechargeBoostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.q("user_id")
        stringAdapter.d(writer, value_.userId)
        writer.q("user_type")
        stringAdapter.d(writer, value_.userType)
        writer.q("platform")
        stringAdapter.d(writer, value_.platform)
        writer.q("subscription_token")
        nullableStringAdapter.d(writer, value_.subscriptionToken)
        writer.q("product_id")
        nullableStringAdapter.d(writer, value_.productId)
        writer.m()
    }

    /**
     * 42 equals 21 prefix characters, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RechargeBoostRequest").append(')')
    }
}
