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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navOptions
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation.destination.DestinationConfig
import app.navigation5.NavRequest
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import paywall.PaywallLevel
import standin.backend.BackendStandIn
import standin.backend.WebPurchaseLedger

/**
 * The app's intent router (MainActivity's intent redirections): a shared image opens the enhance
 * dialog through the first commit's navigator, a web-purchase link asks the back-end stand-in.
 */
@RunWith(AndroidJUnit4::class)
class IntentRouterTest {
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

    private val photo = Uri.parse("content://media/external/images/media/7")

    /** Shares [photo] into the app while [current] is on top, and lets the router's coroutine run. */
    private fun share(current: NavBackStackEntry?): NavRequest? {
        component.intentHandlerRedirectionsListener.handleIntent(
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo), current,
        )
        shadowOf(Looper.getMainLooper()).idle()
        return component.navDestinationSender.channel.tryReceive().getOrNull() as NavRequest?
    }

    /** The back stack entry of a screen of [route] (the screen on top when the image comes in). */
    private fun entryOf(route: String): NavBackStackEntry {
        val controller = androidx.navigation.NavHostController(ApplicationProvider.getApplicationContext())
        controller.navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = route) {
            composable(route) {}
        }
        return controller.currentBackStackEntry!!
    }

    @Test
    fun aSharedImageOpensTheEnhanceDialogOverHomeOnceTheWalkthroughIsDone() {
        // While the walkthrough is due, a shared image is dropped.
        assertNull(share(null))

        component.onboarding.walkthroughPreferences.isWalkthroughShown = true
        val request = share(null)!!
        assertEquals(DestinationSpec.enhanceDialogRoute(photo, null, "import"), request.destination)
        // On a cold start home is taken off the back stack under the dialog.
        val options = navOptions(request.builder)
        assertEquals(DestinationConfig.HomeScreenDestination.route, options.popUpToRoute)
        assertTrue(options.isPopUpToInclusive())
    }

    @Test
    fun aSharedImageWhileEnhancingOrOnThePaywallOnlyShowsAMessage() {
        component.onboarding.walkthroughPreferences.isWalkthroughShown = true
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        assertNull(share(entryOf(AppDestination(0).route())))
        assertEquals(context.getString(tap.photo.boost.restoration.R.string.camera_permission_error_toast), ShadowToast.getTextOfLatestToast())

        assertNull(share(entryOf(navigation.purchase.PurchaseSubscriptionNavGraph().routePattern)))
        assertEquals(context.getString(tap.photo.boost.restoration.R.string.premium_import_not_available), ShadowToast.getTextOfLatestToast())

        // Over any other screen the dialog opens, and home stays below it.
        val request = share(entryOf("HomeGraph"))!!
        assertNull(navOptions(request.builder).popUpToRoute)
    }
}
