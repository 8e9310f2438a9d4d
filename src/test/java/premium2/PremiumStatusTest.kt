package premium2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsLog
import app.billing.model.PurchaseModel
import app.billing2.PremiumPurchaseManager
import app.util.dispatch.TypedHolder
import cache.BillingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PaywallLevel
import preferences.PreferenceStore
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus
import telterel.TelteRelStore

@RunWith(RobolectricTestRunner::class)
class PremiumStatusTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun purchase(product: String) = PurchaseModel(
        "", "{}", 1000L, "token-$product", "order", 1, "sig", arrayListOf(product), true, true, 1,
        context.packageName, null,
    )

    @Test
    fun levelFollowsStoredPurchasesAndWebPremium() = runBlocking {
        val analytics = AnalyticsLog()
        val devConfig = PreferenceStore(prefs("dev"), 0)
        // A developer flag is no purchase.
        devConfig.preferences.edit().putBoolean("DEV_CONFIG_FORCE_PREMIUM", true).commit()
        val billing = PremiumPurchaseManager(
            BillingCache(prefs("purchased"), prefs("excluded")), analytics, PreferenceStore(prefs("time"), 0), devConfig,
        )
        val web = TelteRelStore(TypedHolder(lazy { prefs("web") }))
        val status = PremiumStatus(CoroutineScope(Dispatchers.Unconfined), billing, web)
        assertFalse(status.isPremium())
        assertFalse(status.hasPremiumProduct())

        billing.savePurchase(purchase("tap.prem.2022.weekly"))
        billing.trackPremiumTap()
        assertEquals(PaywallLevel.LITE, status.getPremiumState())
        assertEquals("pro", analytics.userProperties["tap_premium"])

        billing.savePurchase(purchase("2025.04.02.all.week.price10us.3d.main"))
        billing.trackPremiumTap()
        assertEquals(PaywallLevel.SUPER, status.getPremiumState())

        // Products taken away by the store no longer count.
        billing.saveProducts(listOf("2025.04.02.all.week.price10us.3d.main", "tap.prem.2022.weekly"))
        billing.trackPremiumTap()
        assertEquals(PaywallLevel.NONE, status.getPremiumState())

        // Web premium alone makes the user premium, and counts as a premium product.
        web.setTelteRel("web-user", EvmeZaUserStatus(true, "yearly", null, null), emitRefresh = false)
        assertEquals(PaywallLevel.LITE, status.getPremiumState())
        assertTrue(status.isTelteRel() && status.hasPremiumProduct())
    }
}
