package app.premium

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util.dispatch.TypedHolder
import kotlinx.coroutines.runBlocking
import network.ApiError
import network.ApiSuccess
import network.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PaywallLevel
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserId
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus
import tap.photo.boost.restoration.common.billing.web_purchase.service.EvmeZaService
import telterel.TelteRelStore

@RunWith(RobolectricTestRunner::class)
class PremiumManagerTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("telte_rel_test", Context.MODE_PRIVATE)

    /** Only this test's own service says paid, and only for "web-paid". */
    private val service = object : EvmeZaService {
        val asked = ArrayList<String>()
        override suspend fun getUserStatus(url: String, evmeZaUserId: EvmeZaUserId): LoadState<EvmeZaUserStatus> {
            asked.add(url)
            return when (evmeZaUserId.userId) {
                "web-paid" -> ApiSuccess(EvmeZaUserStatus(true, "weekly", null, null))
                "broken" -> ApiError(500, "down")
                else -> ApiSuccess(EvmeZaUserStatus(false, "none", "No web purchase", null))
            }
        }
    }

    @Test
    fun deepLinkActivatesWebPremiumAndUnknownCodeClearsIt() = runBlocking {
        val store = TelteRelStore(TypedHolder(lazy { prefs }))
        val manager = PremiumManager(service, store)
        assertEquals(PaywallLevel.NONE, store.premiumStateReadOnly.value)

        assertTrue(manager.activateFromDeepLink("web-paid", PremiumSource.DEEP_LINK)!!.isActive)
        assertEquals(PaywallLevel.LITE, store.premiumStateReadOnly.value)
        assertEquals("web-paid", prefs.getString("web_user_id", null))
        assertEquals("WEEKLY", prefs.getString("subscription_type", null))
        assertEquals("https://web-purchase.example/api/user/status", service.asked.last())
        // A new store reads the saved flag.
        assertEquals(PaywallLevel.LITE, TelteRelStore(TypedHolder(lazy { prefs })).premiumStateReadOnly.value)

        // A failed call changes nothing; an inactive code ends web premium.
        assertNull(manager.redeemCode("broken", PremiumSource.REDEEM_CODE))
        assertEquals(PaywallLevel.LITE, store.premiumStateReadOnly.value)
        assertFalse(manager.redeemCode(" someone ", PremiumSource.REDEEM_CODE)!!.isActive)
        assertEquals(PaywallLevel.NONE, store.premiumStateReadOnly.value)
        assertFalse(prefs.contains("is_web_premium"))
    }
}
