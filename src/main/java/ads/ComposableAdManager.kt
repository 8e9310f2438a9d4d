package ads

import analytics2.Analytics
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ads.AdShownStatus
import app.rewardedads.RewardedAdManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import placement.AdPlacement

/**
 * A full-screen ad that a screen binds in its composition (the activity it shows over and the
 * analytics events of its start, dismissal and failure) and shows before an action: a rewarded ad
 * ([rewarded]) or an interstitial ([interstitial]) at [placement]. [showAd] runs the action once the
 * ad is closed, or at once when no ad could be shown.
 */
class ComposableAdManager(
    private val rewarded: RewardedAdManager?,
    private val interstitial: InterstitialAdManager?,
    private val placement: AdPlacement,
    private val analytics: Analytics,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var activity: WeakReference<Activity>? = null
    private var startEvent: String? = null
    private var dismissEvent: String? = null
    private var failEvent: String? = null

    /** Binds the ad to the screen's activity (and loads one) with the analytics events of its shows. */
    @Composable
    fun Bind(controller: NavHostController, startEvent: String? = null, dismissEvent: String? = null, failEvent: String? = null) {
        val activity = LocalContext.current.findActivity()
        this.activity = activity?.let { WeakReference(it) }
        this.startEvent = startEvent
        this.dismissEvent = dismissEvent
        this.failEvent = failEvent
        LaunchedEffect(activity) {
            activity ?: return@LaunchedEffect
            rewarded?.loadAd(activity) {}
            interstitial?.loadAd(activity) {}
        }
    }

    /** [Bind] as home's entry calls it, with no analytics events. */
    @Composable
    fun Ads(controller: NavHostController) = Bind(controller)

    /** [Bind] as the lowered screens call it, holding the composer (bit 1 of [defaults] and up: the events left to null). */
    fun AdHandler(controller: androidx.navigation.NavController, startEvent: String?, dismissEvent: String?, failEvent: String?,
                  composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        showAd(controller, startEvent, dismissEvent, failEvent, composer, changed, defaults)

    fun showAd(onDone: () -> Unit) {
        val activity = activity?.get()
        val events: SharedFlow<Any>? = rewarded?.events ?: interstitial?.adEventsReadOnly
        if (activity == null || events == null) {
            onDone()
            return
        }
        startEvent?.let { analytics.logEvent(it) }
        // The shows report on this flow (replaying the last ones): wait for this show's completion.
        val replayed = events.replayCache.size
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val status = events.drop(replayed).first { (it as? AdShownStatus)?.isCompleted == true } as AdShownStatus
            (if (status.isDismissedSuccessfully) dismissEvent else failEvent)?.let { analytics.logEvent(it) }
            onDone()
        }
        if (rewarded != null) {
            rewarded.show(activity, placement, null, null, null, { failed(onDone) }, placement.name)
        } else {
            interstitial!!.showAd(activity, placement, null, null, null, { failed(onDone) }, placement.name)
        }
    }

    // No ad was ready: the wait above is dropped and the action runs now.
    private fun failed(onDone: () -> Unit) {
        scope.coroutineContext[kotlinx.coroutines.Job]?.children?.forEach { it.cancel() }
        failEvent?.let { analytics.logEvent(it) }
        onDone()
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    /** [Bind] under the name the AI video result calls: the ad's screen and its events. */
    @Composable
    fun ObserveAdEvents(controller: NavHostController, startEvent: String?, dismissEvent: String?, failEvent: String?) =
        Bind(controller, startEvent, dismissEvent, failEvent)

    /** [Bind] in its lowered form, as the paywall and export entries call it (null events: none logged). */
    fun showAd(
        controller: androidx.navigation.NavController, startEvent: String?, dismissEvent: String?, failEvent: String?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.support.composeIn(composer) { Bind(controller as NavHostController, startEvent, dismissEvent, failEvent) }

    /** Shows the ad with nothing to run after it (the paywall's close: the close goes on at once). */
    fun showRewardedAd() = showAd {}
}
