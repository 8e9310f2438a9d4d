package app.navigation3

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.navigation.registerComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import paywall.PaywallLevel
import standin.backend.BackendStandIn
import standin.backend.WebPurchaseLedger

/** The web-purchase link through the app's intent redirections, asking the back-end stand-in. */
@RunWith(AndroidJUnit4::class)
class WebPurchaseLinkHandlerTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponent(ApplicationProvider.getApplicationContext())

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun open(url: String) {
        component.intentHandlerRedirectionsListener.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }

    @Test
    fun aWebBuyersLinkActivatesWebPremiumAndOtherLinksChangeNothing() {
        val server = BackendStandIn.start(0)
        // Only this test's ledger knows a web buyer.
        server.webPurchases = WebPurchaseLedger { if (it == "web-buyer-3") true to "weekly" else null }
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val ledger = server.webPurchases
        server.webPurchases = WebPurchaseLedger { asked += it; ledger.status(it) }

        open("https://other.example/?user=web-buyer-3")
        open("https://links.example/welcome")
        open("https://links.example/?user=web-buyer-3")
        composeRule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            component.telteRelStore.premiumStateReadOnly.value == PaywallLevel.LITE
        }
        // Only the web-purchase host's link with a user reached the service.
        assertEquals(listOf("web-buyer-3"), asked.toList())
    }
}
