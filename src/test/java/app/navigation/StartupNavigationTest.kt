package app.navigation

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import component.AppComponents
import app.navigation5.NavRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tap.photo.boost.restoration.MainActivity

/**
 * StartupNavigation's choice of the first graph as MainActivity's start makes it: walkthrough on the
 * first launch, then the paywall for a free user and home for a premium one, and the forced update
 * when the remote minimum version is above the build.
 */
@RunWith(AndroidJUnit4::class)
class StartupNavigationTest {
    private val component: AppComponent = AppComponents.of(ApplicationProvider.getApplicationContext())

    /** Creates MainActivity and lets its start run until the first graph is chosen. */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.mainViewModel.startRoute.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    private fun walkthroughDone() {
        component.onboarding.walkthroughPreferences.isWalkthroughShown = true
    }

    @Test
    fun firstLaunchStartsOnTheWalkthroughThenAFreeUserOnThePaywall() {
        assertEquals("WalkThroughGraph", start().mainViewModel.startRoute.value)
        walkthroughDone()
        assertEquals("PurchaseGraph", start().mainViewModel.startRoute.value)
    }

    @Test
    fun premiumUserStartsAtHome() {
        walkthroughDone()
        // A web buyer (the store owns nothing for this user: its answer at start clears store premium).
        kotlinx.coroutines.runBlocking {
            component.telteRelStore.setTelteRel(
                "web-buyer",
                tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus(true, "weekly", "active", null),
                false,
            )
        }
        component.premiumStatus
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("HomeGraph", start().mainViewModel.startRoute.value)
    }

    @Test
    fun remoteMinimumVersionAboveTheBuildOpensTheForcedUpdate() {
        walkthroughDone()
        val config = component.firebaseRemoteConfig
        try {
            startAndSettle()
            assertNull(component.navigator.channel.tryReceive().getOrNull())

            config.setActiveValue("android_min_version_code", "5000")
            startAndSettle()
            val command = component.navigator.channel.tryReceive().getOrNull() as NavRequest
            assertEquals("ForceUpdateDestination", command.destination)
        } finally {
            config.setActiveValue("android_min_version_code", "0")
        }
    }

    @Test
    fun aRedeemCodeRequestOnceTheStartIsDoneOpensTheRedeemCodeDialog() {
        walkthroughDone()
        startAndSettle()
        while (component.navigator.channel.tryReceive().isSuccess) Unit
        premium2.RedeemCodeRequests.flow.tryEmit(true)
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val command = component.navigator.channel.tryReceive().getOrNull() as NavRequest
        assertEquals("RedeemCodeDestination", command.destination)
    }

    /** The check waits for the fetch: a minimum version that only the fetched values hold still opens the forced update. */
    @Test
    fun aMinimumVersionThatTheFetchBringsOpensTheForcedUpdate() {
        walkthroughDone()
        val activity = start()
        while (component.navigator.channel.tryReceive().isSuccess) Unit
        val file = java.io.File.createTempFile("remote-config", ".json").apply { writeText("""{"android_min_version_code": "999999"}""") }
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.FILE_PROPERTY, file.path)
        try {
            activity.firebaseRemoteConfigInitializeListener = remoteconfig.RemoteConfigInitializeListener().apply { startWaitingInitialization() }
            activity.lifecycleScope.launch { ForceUpdateCheck(activity).invoke() }
            var command: Any? = null
            val deadline = System.currentTimeMillis() + 5_000
            while (command == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
                command = component.navigator.channel.tryReceive().getOrNull()
            }
            assertEquals("ForceUpdateDestination", (command as NavRequest).destination)
        } finally {
            System.clearProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.FILE_PROPERTY)
            component.firebaseRemoteConfig.setActiveValue("android_min_version_code", "0")
        }
    }

    /** Starts, lets the NavHost report ready (it is not drawn here) and the remote values load. */
    private fun startAndSettle() {
        val activity = start()
        activity.navigationReady.complete(true)
        val deadline = System.currentTimeMillis() + 5_000
        while (!component.remoteConfigInitializeListener.initialized.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
