package billingclient

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.model.OnPurchaseModel
import app.billing5.PurchaseAcknowledger
import app.channel.EventChannelHolder
import billing.BillingPurchaseListener
import billingstate.BillingClientStateHolder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BillingClientManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun noStoreMeansNotReadyAndUpdatesReachTheChannel() {
        val events = EventChannelHolder()
        val state = BillingClientStateHolder()
        val manager = BillingClientManager(
            context, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, BillingPurchaseListener(events), state,
        )
        manager.addBillingClientListeners()
        ShadowLooper.idleMainLooper()
        // No store on this host: the client never gets ready, so nothing can be bought.
        assertFalse(state.state.value)
        assertTrue(manager.isUnavailable())
        // Nothing is acknowledged while the store is away.
        assertFalse(runBlocking { PurchaseAcknowledger(manager).acknowledgePurchase("token-1") })

        val canceled = BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build()
        BillingPurchaseListener(events).onPurchasesUpdated(canceled, null)
        val update = events.events.tryReceive().getOrNull() as OnPurchaseModel
        assertEquals(BillingResponseCode.USER_CANCELED, update.billingResult.responseCode)
        assertNull(update.purchases)
    }
}
