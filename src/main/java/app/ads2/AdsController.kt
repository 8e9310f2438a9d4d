package app.ads2

import android.app.Activity
import android.os.RemoteException
import app.permission2.ActivityLauncher
import app.ads.EmptyState
import app.ads.StateSingleton
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.flags.PremiumStatus
import app.functional.LambdaAdapter
import com.google.android.gms.internal.ads.C9_2
import consent.ConsentManager
import consent.ConsentProvider
import D5.K_2
import D5.s_2
import H5.k_2
import Va.X_2
import Va.b0_2
import Va.c0_2
import Va.p0_2

/**
 * Loads interstitial ads through [adUnits], falling back to the next loader when one fails,
 *  and shows the loaded ad via [launch].
 */
class AdsController(
    /**
     * [PremiumStatus.isPremium] is used to check whether ads must be hidden.
     */
    val premiumHandler: PremiumStatus,
    val analyticsProvider: AnalyticsDispatcher,
    val consentProvider: ConsentProvider,
) : ActivityLauncher {
    var interstitialAd: I5.a_2? = null

    /**
     * Loaders are tried in list order. A failure at index i moves to i + 1, and a failure at the
     * last one sets EmptyState.
     */
    private val adUnits: List<ActivityHandler> =
        listOf(
            AdManagerInterstitialLoader("/0000000/8"),
            AdManagerInterstitialLoader("/0000000/1"),
            InterstitialAdLoader(),
        )

    val adState: p0_2 = c0_2.c(StateSingleton.ready)

    private val adStateFlow: X_2 = X_2(adState)

    val adEvents: b0_2 = c0_2.b(2, 1, Ua.a_2.DROP_OLDEST)

    override val adEventsFlow: b0_2 = adEvents

    private var lastAdLoadTime: Long = -1L

    /**
     * Initial point of receiving ad. [ActivityHandler.show] is invoked with the
     * callback to [AdLoadStep].
     */
    fun loadAdAt(activity: Activity, index: Int) {
        // Any previously loaded ad is dropped before a new unit is tried.
        interstitialAd = null
        if (index > adUnits.lastIndex) adState.k(null, EmptyState)
        else adUnits[index].show(
            activity,
            AdLoadStep(index, 0, this, activity),
            LambdaAdapter(4, this)
        )
    }

    /**
     * Starts loading from the first ad unit when consent allows ads, the user is not premium,
     *  no load is already running and at least 5 seconds passed since [lastAdLoadTime].
     */
    fun maybeLoadAd(activity: Activity) {
        // Nothing else is checked unless consent allows ads.
        if (!(consentProvider as ConsentManager).repository.O()) return

        val timeSinceLastShow = System.currentTimeMillis() - lastAdLoadTime

        // The failed state doubles as an in-progress marker. Setting it before loading keeps a
        // second call from starting a parallel chain until the state changes.
        if (!premiumHandler.isPremium() && adStateFlow.value != StateSingleton.failed &&
            timeSinceLastShow >= 5000
        ) {
            adState.k(null, StateSingleton.failed)
            lastAdLoadTime = System.currentTimeMillis()
            loadAdAt(activity, 0)
        }
    }

    override fun launch(
        activity: Activity,
        onAdLoaded: Function0<Unit>?,
        onAdFailedToLoad: Function0<Unit>?,
        adUnitId: String?
    ) {
        // With no ad ready, the failure callback runs and a load is started for a later call.
        if (interstitialAd == null) {
            onAdFailedToLoad?.invoke()
            maybeLoadAd(activity)
            return
        }
        onAdLoaded?.invoke()
        val ad: I5.a_2? = interstitialAd
        if (ad != null) {
            val callback = AdEventCallback(
                this,
                adUnitId,
                activity,
                0
            )
            // Registers the full screen content callback on the loaded ad.
            val adImpl = ad as C9_2
            // A RemoteException while registering the callback is logged, and the ad is still
            // shown.
            try {
                val contentCallbackHost: K_2? = adImpl.c
                contentCallbackHost?.f2(s_2(callback))
            } catch (e: RemoteException) {
                k_2.k("#007 Could not call remote method.", e)
            }
            ad.b(activity)
            // Set after show is requested. AdEventCallback later moves it to idle or an error.
            adState.k(null, StateSingleton.loading)
        }
    }
}
