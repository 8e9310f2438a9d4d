/*
 * Immutable record of a user id, a user type, a platform that defaults to "android", and two
 * nullable strings that have no default and so must still be passed, possibly as null.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.o_2
import app.json2.s_2

@s_2(generateAdapter = true)
data class RechargeBoostRequest(
    @o_2(name = "user_id") val userId: String,
    @o_2(name = "user_type") val userType: String,
    @o_2(name = "platform") val platform: String = "android",
    @o_2(name = "subscription_token") val subscriptionToken: String?,
    @o_2(name = "product_id") val productId: String?,
)
