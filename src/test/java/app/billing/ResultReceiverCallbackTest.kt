package app.billing

import analytics2.AnalyticsLog
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import camera.zoom.i0
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The store's answer to the in-app messages request, through the receiver MainActivity hands it
 * (the first commit's ResultReceiverCallback over the app's billing client manager): a changed
 * payment status (code 1) reaches the app's analytics with its purchase token; no action (code 0)
 * logs nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ResultReceiverCallbackTest {
    @Test
    fun aChangedPaymentStatusIsLoggedWithItsPurchaseToken() {
        val component = AppComponents.of(ApplicationProvider.getApplicationContext())
        val manager = component.billingClientManager
        val receiver = ResultReceiverCallback(manager.billingClient(), null, i0(manager, 9))
        val analytics = component.analytics as AnalyticsLog
        fun statusEvents() = synchronized(analytics) { analytics.events.filter { it.first == "payment_status_changed" } }

        receiver.send(0, Bundle().apply { putInt("IN_APP_MESSAGE_RESPONSE_CODE", 0) })
        receiver.send(0, Bundle().apply {
            putInt("IN_APP_MESSAGE_RESPONSE_CODE", 1)
            putString("IN_APP_MESSAGE_PURCHASE_TOKEN", "token-7")
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("payment_status_changed" to mapOf<String, Any?>("purchase_token" to "token-7")), statusEvents())
    }
}
