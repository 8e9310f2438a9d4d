package tap.photo.boost.restoration.common.billing.boost.remote.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoostDtoJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun buyRequestDefaultsPlatformAndNeedsToken() {
        val adapter = moshi.adapter(BuyBoostRequest::class.java)
        val read = adapter.fromJson("""{"user_id":"u1","purchase_token":"t","product_id":"boost_10","x":1}""")
        assertEquals(BuyBoostRequest("u1", "android", "t", "boost_10"), read)
        val json = adapter.toJson(read)
        assertTrue(json, json.contains("\"purchase_token\":\"t\"") && json.contains("\"platform\":\"android\""))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"user_id":"u1","product_id":"p"}""") }
    }

    @Test
    fun buyResponseAndRechargeRequestRoundTrip() {
        val response = moshi.adapter(BuyBoostResponse::class.java)
            .fromJson("""{"user_id":"u1","old_balance":3,"added_boost":10,"new_balance":13}""")!!
        assertEquals(13, response.newBalance)
        val recharge = moshi.adapter(RechargeBoostRequest::class.java)
        val request = recharge.fromJson("""{"user_id":"u1","user_type":"free"}""")!!
        assertEquals("android", request.platform)
        assertEquals(request, recharge.fromJson(recharge.toJson(request)))
        assertThrows(JsonDataException::class.java) { recharge.fromJson("""{"user_id":"u1"}""") }
    }
}
