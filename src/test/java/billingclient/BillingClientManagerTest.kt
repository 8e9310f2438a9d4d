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
    fun theStoreConnectsAndUpdatesReachTheChannel() {
        val events = EventChannelHolder()
        val state = BillingClientStateHolder()
        val manager = BillingClientManager(
            context, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, BillingPurchaseListener(events), state,
        )
        manager.addBillingClientListeners()
        ShadowLooper.idleMainLooper()
        // The connection's answer reaches the state the purchase screens wait on.
        assertTrue(state.state.value)
        assertFalse(manager.isUnavailable())
        // A purchase the store does not hold is not acknowledged.
        assertFalse(runBlocking { PurchaseAcknowledger(manager).acknowledgePurchase("token-1") })

        val canceled = BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build()
        BillingPurchaseListener(events).onPurchasesUpdated(canceled, null)
        val update = events.events.tryReceive().getOrNull() as OnPurchaseModel
        assertEquals(BillingResponseCode.USER_CANCELED, update.billingResult.responseCode)
        assertNull(update.purchases)
    }
}
