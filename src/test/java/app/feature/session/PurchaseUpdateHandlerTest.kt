package app.feature.session

import analytics.PurchaseAnalyticsManager
import analytics2.AnalyticsLog
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.model.OnPurchaseModel
import app.billing.model.PurchaseModel
import app.billing2.PremiumPurchaseManager
import app.billing5.PurchaseAcknowledger
import app.channel.EventChannelHolder
import app.state.LoadingState
import app.zenrono.PurchaseSessionData
import billing.BillingPurchaseListener
import billingclient.BillingClientManager
import billingstate.BillingClientStateHolder
import boost.BoostRepository
import boost.BoostManager
import intro.IntroducedPreferences
import cache.BillingCache
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ModelHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PaywallLevel
import preferences.PreferenceStore
import purchases.PurchaseHandler
import retrofit2.Retrofit
import tap.photo.boost.restoration.common.billing.boost.remote.api.BoostService
import tap.photo.boost.restoration.purchase_rtdn.core.SubscriptionInfoUpdater

@RunWith(RobolectricTestRunner::class)
class PurchaseUpdateHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    @Test
    fun failedPurchaseStaysUnpaidAndAnEmptyStoreCheckClearsPremium() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val client = BillingClientManager(
            context, scope, Dispatchers.Unconfined, BillingPurchaseListener(EventChannelHolder()), BillingClientStateHolder(),
        )
        val premium = PremiumPurchaseManager(
            BillingCache(prefs("purchased"), prefs("excluded")), AnalyticsLog(),
            PreferenceStore(prefs("time"), 0), PreferenceStore(prefs("dev"), 0),
        )
        val boosts = BoostRepository(
            { "user-1" }, { PaywallLevel.NONE },
            Retrofit.Builder().baseUrl("http://localhost/").build().create(BoostService::class.java),
            PreferenceStore(prefs("boost"), 0).let { BoostManager(CoroutineScope(Dispatchers.Unconfined), IntroducedPreferences(it), it) },
        )
        val loading = LoadingState()
        val handler = PurchaseUpdateHandler(
            scope, client, PurchaseAcknowledger(client), premium, PurchaseHandler(), SubscriptionInfoUpdater(context),
            PurchaseSessionData(), PurchaseAnalyticsManager(AnalyticsLog()), loading, ModelHolder(), boosts,
        )
        premium.savePurchase(
            PurchaseModel("", "{}", 1L, "t", "o", 1, "s", arrayListOf("tap.prem.2022.weekly"), true, true, 1, "p", null),
        )
        premium.trackPremiumTap()
        assertEquals(PaywallLevel.LITE, premium.premiumFlow.value)

        // A user-started purchase that did not go through ends the progress and changes nothing.
        loading.setLoading(true)
        handler.processPurchases(OnPurchaseModel(result(BillingResponseCode.ERROR), null), null, true)
        assertFalse(loading._loadingState.value as Boolean)
        assertEquals(PaywallLevel.LITE, premium.getPremiumStatus())

        // The store's subscription check found nothing: the stored purchases no longer count.
        handler.processPurchases(OnPurchaseModel(result(BillingResponseCode.OK), emptyList()), true, false)
        assertEquals(PaywallLevel.NONE, premium.premiumFlow.value)
        assertEquals(PaywallLevel.NONE, premium.getPremiumStatus())
    }
}
