/*
 * Converts BuyBoostRequest to and from a JSON object with four string keys, all read and written
 * through one stringAdapter. Reading gathers values in a loop and notes in mask0 whether platform
 * appeared. If it did, the plain constructor builds the object; if not, a reflected constructor
 * cached in constructorRef builds it. Writing emits all four keys in a fixed order.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import java.lang.reflect.Constructor
import app.json2.g0_2
import app.json2.r_2
import app.json2.u_2
import app.json2.v_2
import app.json2.z_2
import wl.e_2

public class BuyBoostRequestJsonAdapter(
    moshi: g0_2,
) : r_2<BuyBoostRequest>() {
    /**
     * Positions in this table are the indexes the read loop's when arms test (0 user_id through 3
     * product_id), so reordering it means reordering those arms.
     */
    private val options: u_2 = u_2.a(
        "user_id",
        "platform",
        "purchase_token",
        "product_id",
    )

    private val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "userId",
    )

    @Volatile
    private var constructorRef: Constructor<BuyBoostRequest>? = null

    override fun b(reader: v_2): BuyBoostRequest {
        // Starts with all bits set, and only bit 1 (platform's parameter position) is ever
        // cleared, so after the loop mask0 is -3 if platform was read and -1 if not.
        var mask0 = -1
        var userId: String? = null
        var platform: String? = null
        var purchaseToken: String? = null
        var productId: String? = null
        reader.k()
        // A repeated key overwrites the earlier value, and a JSON null for any key throws the
        // error e_2.l builds from the property name, JSON key and reader.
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
                    platform = stringAdapter.b(reader) ?: throw e_2.l(
                        "platform",
                        "platform",
                        reader,
                    )

                    // Clear the bit of the defaulted "platform" parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    purchaseToken = stringAdapter.b(reader) ?: throw e_2.l(
                        "purchaseToken",
                        "purchase_token",
                        reader,
                    )
                }

                3 -> {
                    productId = stringAdapter.b(reader) ?: throw e_2.l(
                        "productId",
                        "product_id",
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
        // Equality with -3 means platform was read, and its arm rejects null, so the cast holds. A
        // required key never seen throws the e_2.f error.
        if (mask0 == 0xfffffffd.toInt()) {
            return BuyBoostRequest(
                userId = userId ?: throw e_2.f("userId", "user_id", reader),
                platform = platform as String,
                purchaseToken = purchaseToken ?: throw e_2.f("purchaseToken", "purchase_token", reader),
                productId = productId ?: throw e_2.f("productId", "product_id", reader),
            )
        }
        // A defaulted parameter is missing, so the synthetic defaults constructor fills it in.
        val localConstructor: Constructor<BuyBoostRequest> = this.constructorRef ?: BuyBoostRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            e_2.c,
        ).also { this.constructorRef = it }
        // mask0 is -1 here, so bit 1 stays set and, by Kotlin's defaults-constructor convention,
        // the constructor uses platform's declared default in place of the null passed for it.
        return localConstructor.newInstance(
            userId ?: throw e_2.f("userId", "user_id", reader),
            platform,
            purchaseToken ?: throw e_2.f("purchaseToken", "purchase_token", reader),
            productId ?: throw e_2.f("productId", "product_id", reader),
            mask0,
            null,
        )
    }

    override fun d(writer: z_2, value_: BuyBoostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.q("user_id")
        stringAdapter.d(writer, value_.userId)
        writer.q("platform")
        stringAdapter.d(writer, value_.platform)
        writer.q("purchase_token")
        stringAdapter.d(writer, value_.purchaseToken)
        writer.q("product_id")
        stringAdapter.d(writer, value_.productId)
        writer.m()
    }

    /**
     * Capacity 37 is the exact result length: a 21-character prefix, 15 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BuyBoostRequest").append(')')
    }
}
