package app.navigation3

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import paywall.PaywallLevel
import standin.backend.BackendStandIn
import standin.backend.WebPurchaseLedger

/** The web-purchase link through the app's intent redirections, asking the back-end stand-in. */
@RunWith(AndroidJUnit4::class)
class WebPurchaseLinkHandlerTest {
    private val component = (ApplicationProvider.getApplicationContext<android.content.Context>() as qm.ComponentManager).generatedComponent() as AppComponent

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun open(url: String) {
        component.intentHandlerRedirectionsListener.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aWebBuyersLinkActivatesWebPremiumAndOtherLinksChangeNothing() {
        val server = BackendStandIn.start(0)
        // Only this test's ledger knows a web buyer.
        server.webPurchases = WebPurchaseLedger { if (it == "web-buyer-3") true to "weekly" else null }

        open("https://links.example/?user=someone")
        open("https://other.example/?user=web-buyer-3")
        open("https://links.example/welcome")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertFalse(component.premiumStatus.isPremium())

        open("https://links.example/?user=web-buyer-3")
        settle { component.premiumStatus.isPremium() }
        assertTrue(component.premiumStatus.isPremium())
        assertEquals(PaywallLevel.LITE, component.telteRelStore.premiumStateReadOnly.value)
    }
}
