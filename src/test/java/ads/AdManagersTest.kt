package ads

import analytics2.AnalyticsLog
import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AdLoadState
import app.ads.AdShownStatus
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import placement.AdPlacement
import tap.photo.boost.restoration.app.ZenroNoApp

/** The app's ad managers (AppComponent) over the ad network stand-in: a flow that waits on an ad is told it completed. */
@RunWith(AndroidJUnit4::class)
class AdManagersTest {
    private val app = ApplicationProvider.getApplicationContext<ZenroNoApp>()
    private val component = app.generatedComponent() as AppComponent
    private val analytics = component.analytics as AnalyticsLog
    private val consent = component.consentManager

    /** An activity not created yet: the app's lifecycle callbacks have not run for it. */
    private val controller = Robolectric.buildActivity(Activity::class.java)
    private val activity: Activity = controller.get()

    private fun idle() = ShadowLooper.idleMainLooper()

    /** The first activity is created: the app's lifecycle callbacks ask for the ads consent (none required here). */
    private fun startActivity() {
        controller.setup()
        idle()
        assertTrue(consent.consentInformation.canRequestAds())
        assertTrue(consent.repository.isCompleted)
    }

    private fun statuses(flow: kotlinx.coroutines.flow.SharedFlow<Any>) = flow.replayCache.filterIsInstance<AdShownStatus>()

    @Test
    fun rewardedAdLoadsShowsAndReportsTheRewardedDismissal() {
        val manager = component.rewardedAdManager
        // Without consent nothing is requested.
        manager.loadAd(activity) {}
        idle()
        assertEquals(AdLoadState.IDLE, manager.stateReadOnly.value)

        startActivity()
        var notReady = false
        manager.show(activity, AdPlacement.BEFORE_ENHANCE, null, null, null, { notReady = true }, "enhance_screen")
        idle()
        assertTrue(notReady)
        assertTrue(analytics.events.any { it.first == "ad_not_ready" })
        // The failed show started a load.
        assertEquals(AdLoadState.Loaded, manager.stateReadOnly.value)

        manager.show(activity, AdPlacement.BEFORE_ENHANCE, null, null, null, null, "enhance_screen")
        idle()
        val last = statuses(manager.events).last()
        assertEquals(AdShownStatus("enhance_screen", isCompleted = true, isDismissedSuccessfully = true, isRewardGranted = true), last)
        assertTrue(analytics.events.any { it.first == "ad_paid" && it.second?.get("source") == "BEFORE_ENHANCE" })
        // The next ad is loading again after the dismissal.
        assertEquals(AdLoadState.Loaded, manager.stateReadOnly.value)
    }

    @Test
    fun aRewardedAdsDismissCallbackRunsOnceTheAdIsDismissed() {
        val manager = component.rewardedAdManager
        startActivity()
        manager.loadAd(activity) {}
        idle()
        assertEquals(AdLoadState.Loaded, manager.stateReadOnly.value)

        var dismissals = 0
        manager.show(activity, AdPlacement.SAVE, null, null, { dismissals++ }, null, "save_screen")
        // The ad is still showing.
        assertEquals(0, dismissals)
        idle()
        assertEquals(1, dismissals)
        assertTrue(statuses(manager.events).last().isDismissedSuccessfully)
    }

    @Test
    fun interstitialFailsAtOnceWithoutAnAdThenShowsTheLoadedOne() {
        val manager = component.interstitialAdManager
        startActivity()
        var failed = false
        var shown = false
        manager.showAd(activity, AdPlacement.SAVE, "save_screen", null, { shown = true }, { failed = true }, "save_screen")
        idle()
        assertTrue(failed)
        assertFalse(shown)
        assertEquals(AdLoadState.Loaded, manager.eventFlowReadOnly.value)

        manager.showAd(activity, AdPlacement.SAVE, "save_screen", null, { shown = true }, null, "save_screen")
        idle()
        assertTrue(shown)
        assertEquals(
            AdShownStatus("save_screen", isCompleted = true, isDismissedSuccessfully = true),
            statuses(manager.adEventsReadOnly).last(),
        )
    }
}
