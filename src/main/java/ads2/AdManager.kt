package ads2

import adhost.AdHost
import adprovider.AdPlacementListener
import analytics2.Analytics
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ads.InterstitialAdManager
import ja.z_2
import ja.a
import java.lang.ref.WeakReference
import java.util.UUID
import placement.AdPlacement
import app.rewardedads.RewardedAdManager
import app.zenrono.ImageUtils

/**
 * Holds one set of dismiss/fail callbacks at a time; every showAd or showAdInActivity call
 * replaces them. The uuid is fixed per instance and goes to both AdHost and every provider.show
 * call.
 */
class AdManager(
    private val interstitialAdProvider: InterstitialAdManager,
    private val rewardedAdProvider: RewardedAdManager,
    private val analyticsProvider: Analytics,
) {
    private var controllerTag: String? = null
    private val uuid = UUID.randomUUID().toString()
    internal var onDismissed: (() -> Unit)? = null
    internal var onFailed: (() -> Unit)? = null
    /**
     * Weak so the manager never keeps an activity alive. Only showAdWithController sets it; until
     * then showAdInActivity returns without showing anything.
     */
    private var activityRef: WeakReference<Activity>? = null

    @Composable
    fun showAdComposable(
        adListener: AdPlacementListener,
        tag: String?,
        adTag: String?,
    ) {
        // Keyed only on this, yet it reads onDismissed/onFailed when invoked, so it always calls
        // the callbacks from the latest showAd call.
        val onCollect: (Boolean) -> Unit = remember(this) {
            { shown ->
                if (shown) onDismissed?.invoke() else onFailed?.invoke()
            }
        }
        val onAdShown: () -> Unit = remember(this, tag) {
            {
                // Fires only when tag equals the controllerTag stored by showAdWithController; two
                // nulls also count as equal.
                if (tag == controllerTag) onDismissed?.invoke()
            }
        }
        val onDismissAd: () -> Unit = remember(this, adTag) {
            {
                if (adTag == controllerTag) onDismissed?.invoke()
            }
        }
        AdHost(
            adListener,
            uuid,
            onCollect,
            onAdShown,
            onDismissAd,
        )
    }

    @Composable
    fun showAdWithController(
        controller: z_2,
        controllerTag: String? = null,
        tag: String? = null,
        adTag: String? = null,
    ) {
        val hostContext = controller.a
        activityRef = WeakReference(ImageUtils.findHostContext(hostContext))
        // The onAdShown and onDismissAd lambdas compare against this value when they run, not when
        // they are remembered.
        this.controllerTag = controllerTag
        showAdComposable(
            rewardedAdProvider,
            tag,
            adTag,
        )
        showAdComposable(
            interstitialAdProvider,
            tag,
            adTag,
        )
    }

    /**
     * Shows an ad in the current activity.
     * @param type The type of ad to show.
     * @param onDismissed Callback to be called when the ad is dismissed.
     * @param onFailed Callback to be called when the ad fails to show.
     */
    fun showAd(
        type: AdType,
        sourceName: AdPlacement,
        contentUri: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        this.onDismissed = onDismissed
        this.onFailed = onFailed
        when (type) {
            AdType.INTERSTITIAL -> showAdInActivity(
                type,
                sourceName,
                adTagOnly = false,
                asyncData = null,
                onCanceledCallback = contentUri,
                onDismissed,
                onFailed,
            )

            // A cancelled rewarded ad falls back to an interstitial with the same placement and
            // callbacks; contentUri becomes that interstitial's cancel callback.
            AdType.REWARDED -> showAdInActivity(
                type,
                sourceName,
                adTagOnly = false,
                asyncData = null,
                onCanceledCallback = {
                    showAdInActivity(
                        AdType.INTERSTITIAL,
                        sourceName,
                        false,
                        null,
                        contentUri,
                        onDismissed,
                        onFailed,
                    )
                },
                onDismissed,
                onFailed,
            )
        }
    }

    /** [showAd] with [onClosed] run when the ad is dismissed (app.coroutines.DispatchingCollector kind 20's avatar ads). */
    fun showAd(type: AdType, sourceName: AdPlacement, onClosed: Function0<*>) =
        showAd(type, sourceName, onDismissed = { onClosed.invoke() })

    /**
     * Shows an ad in the current activity, if there is one.
     * @param type The type of ad to show.
     * @param adTagOnly When true, the ad is requested with the "BOOST" tag.
     * @param asyncData Extra value passed to the ad provider.
     * @param onDismissed Callback to be called when the ad is dismissed.
     * @param onCanceledCallback Callback passed on to the ad provider.
     */
    fun showAdInActivity(
        type: AdType,
        sourceName: AdPlacement,
        adTagOnly: Boolean,
        asyncData: String?,
        onCanceledCallback: (() -> Unit)?,
        onDismissed: (() -> Unit)?,
        onFailed: (() -> Unit)?,
    ) {
        // Stored before the activity check, so a call that returns early still replaces the
        // earlier callbacks.
        this.onDismissed = onDismissed
        this.onFailed = onFailed
        // With no live activity, nothing is shown and neither onDismissed nor onFailed is called.
        val activity = activityRef?.get() ?: return
        val adProvider: AdPlacementListener = when (type) {
            AdType.REWARDED -> rewardedAdProvider
            AdType.INTERSTITIAL -> interstitialAdProvider
        }
        // The dismiss lambda reads the field when it runs, so a later showAd call's callback fires
        // instead.
        adProvider.show(
            activity,
            sourceName,
            if (adTagOnly) "BOOST" else null,
            asyncData,
            { this.onDismissed?.invoke() },
            onCanceledCallback,
            uuid,
        )
    }

    /** showAdWithController as the lowered home screen calls it (composer, change flags, default mask). */
    fun ObserveNavigation(
        controller: z_2,
        controllerTag: String?,
        tag: String?,
        adTag: String?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = app.support.composeIn(composer) { showAdWithController(controller, controllerTag, tag, adTag) }

    // A screen's manager (the first commit's screens hold it as ads.ComposableAdManager): its ad (type and
    // placement) and the analytics events of its shows, which the screen binds with its controller.
    private var screenAdType = AdType.INTERSTITIAL
    private var screenPlacement: AdPlacement? = null
    private var startEvent: String? = null
    private var dismissEvent: String? = null
    private var failEvent: String? = null

    constructor(
        interstitialAdProvider: InterstitialAdManager,
        rewardedAdProvider: RewardedAdManager,
        analyticsProvider: Analytics,
        type: AdType,
        placement: AdPlacement,
    ) : this(interstitialAdProvider, rewardedAdProvider, analyticsProvider) {
        screenAdType = type
        screenPlacement = placement
    }

    /** showAdWithController with the events the screen's shows log, and an ad of this screen's type loaded. */
    @Composable
    fun Bind(controller: z_2, startEvent: String? = null, dismissEvent: String? = null, failEvent: String? = null) {
        this.startEvent = startEvent
        this.dismissEvent = dismissEvent
        this.failEvent = failEvent
        showAdWithController(controller, startEvent, dismissEvent, failEvent)
        val activity = activityRef?.get()
        androidx.compose.runtime.LaunchedEffect(activity) {
            activity ?: return@LaunchedEffect
            if (screenAdType == AdType.REWARDED) rewardedAdProvider.loadAd(activity) {} else interstitialAdProvider.loadAd(activity) {}
        }
    }

    /** [Bind] under the names the screens call it: home's entry, the AI video result, the lowered screens. */
    @Composable
    fun Ads(controller: z_2) = Bind(controller)

    @Composable
    fun ObserveAdEvents(controller: z_2, startEvent: String?, dismissEvent: String?, failEvent: String?) =
        Bind(controller, startEvent, dismissEvent, failEvent)

    fun AdHandler(controller: androidx.navigation.NavController, startEvent: String?, dismissEvent: String?, failEvent: String?,
                  composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        showAd(controller, startEvent, dismissEvent, failEvent, composer, changed, defaults)

    fun showAd(
        controller: androidx.navigation.NavController, startEvent: String?, dismissEvent: String?, failEvent: String?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.support.composeIn(composer) { Bind(controller as z_2, startEvent, dismissEvent, failEvent) }

    /**
     * The screen's ad ([showAd] with its type and placement), then [onDone]: as an interstitial shows or once a
     * rewarded ad is dismissed, or when none could be shown; at once when the screen bound no activity.
     */
    fun showAd(onDone: () -> Unit) {
        val placement = screenPlacement
        if (activityRef?.get() == null || placement == null) {
            onDone()
            return
        }
        startEvent?.let { analyticsProvider.logEvent(it) }
        showAd(
            screenAdType,
            placement,
            { failEvent?.let { analyticsProvider.logEvent(it) }; onDone() },
            { dismissEvent?.let { analyticsProvider.logEvent(it) }; onDone() },
            if (screenAdType == AdType.REWARDED) { { failEvent?.let { analyticsProvider.logEvent(it) }; onDone() } } else null,
        )
    }

    /** The screen's ad with nothing to run after it (the paywall's close goes on at once). */
    fun showRewardedAd() = showAd {}
}
