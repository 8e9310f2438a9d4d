/*
 * Manages one interstitial ad at a time. Loading walks adSources by index through loadFromSource,
 * stores the loaded ad in interstitialAd and publishes progress in eventFlow as LOADING, Loaded,
 * FAILED or SHOWING. Showing, through showAd or showBeforeDynamicToolTransformation, reads
 * interstitialAd, attaches the full-screen and paid-event listeners and then shows the ad. Loading
 * runs only when consent allows ad requests. Each request and each load is reported to
 * analyticsProvider with its ad unit and floor price.
 */
package ads

import android.app.Activity
import app.ads.AdLoadState
import app.ads.FloorPrice
import app.ads.UserPrefsHolder
import analytics2.Analytics
import app.common.CoroutineScope
import app.consent.ConsentManager
import app.photo.AdPlacement
import app.photo.channels.BufferOverflow
import app.photo.coroutines.PremiumStateFlow
import app.placement.AdPlacementListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import events.analyticsEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import premium2.PremiumStatus

class InterstitialAdManager(
    val premiumHandler: PremiumStatus,
    val analyticsProvider: Analytics,
    val adsConsentProvider: ConsentManager,
    val adsFreeManager: UserPrefsHolder,
    val scope: CoroutineScope,
) : AdPlacementListener {
    // Ad sources tried in order until one delivers an ad
    val adSources: List<AdLoader> =
        listOf(
            InterstitialLoader(),
            AdManagerLoader("/YOUR_NETWORK_CODE/8", FloorPrice.PRICE_8),
            AdManagerLoader("/YOUR_NETWORK_CODE/1", FloorPrice.PRICE_1),
        )
    /**
     * Starts as IDLE. Each source attempt sets LOADING, a stored ad sets Loaded, running past the
     * last source sets FAILED and each show sets SHOWING.
     */
    val eventFlow = MutableStateFlow(AdLoadState.IDLE)
    val eventFlowReadOnly = PremiumStateFlow(eventFlow)
    /**
     * Replays the two latest events to new collectors and buffers one more; when the buffer is
     * full, the oldest event is dropped instead of suspending the emitter.
     */
    val adEvents = MutableSharedFlow<Any>(2, 1, BufferOverflow.DROP_OLDEST)
    override val adEventsReadOnly = adEvents

    val lastLoadTimestamp: Long = -1
    var interstitialAd: InterstitialAd? = null

    override fun showAd(
        activity: Activity,
        adPlacement: AdPlacement,
        tag: String?,
        extra: String?,
        onShown: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        source: String?,
    ) {
        val ad = interstitialAd
        // When no ad is stored, the caller hears onFailed at once and a fresh load starts with an
        // empty callback, so this call shows nothing and a later call may find the ad.
        if (ad == null) {
            onFailed?.invoke()

            val params = mapOf("type" to "interstitial", "source" to adPlacement.name)
            val event = analyticsEvent("ad_not_ready", params)
            analyticsProvider.track(event)
            loadAd(activity) {}
        } else {
            onShown?.invoke()
            interstitialAd?.let {
                attachListeners(it, activity, source, adPlacement)
                it.show(activity)
                eventFlow.value = AdLoadState.SHOWING
            }
        }
    }

    fun attachListeners(
        ad: InterstitialAd,
        activity: Activity,
        tag: String?,
        adPlacement: AdPlacement,
    ) {
        // Listeners are set on every show, so the callbacks report the placement of the current
        // call rather than that of an earlier one.
        ad.fullScreenContentCallback = FullScreenCallback(this, tag, adPlacement, activity, 0)

        ad.onPaidEventListener = PaidEventLogger(analyticsProvider, "interstitial", adPlacement)
    }

    /** [attachListeners] under the name ToolActionTask kind 1 calls before its show. */
    fun attachCallbacks(ad: InterstitialAd, activity: Activity, tag: String?, adPlacement: AdPlacement) =
        attachListeners(ad, activity, tag, adPlacement)

    /** [eventFlow] under the name ToolActionTask kind 1 marks the shown ad in. */
    val loadState: MutableStateFlow<AdLoadState> get() = eventFlow

    /** [loadAd] under the name app/ads/AdsInitListener preloads with once the ads SDK has started. */
    fun load(activity: Activity, onAdLoaded: () -> Unit) = loadAd(activity, onAdLoaded)

    override fun loadAd(
        activity: Activity,
        onAdLoaded: () -> Unit,
    ) {
        // Without consent to request ads, nothing is loaded and onAdLoaded never runs.
        if (!adsConsentProvider.consentInformation.canRequestAds())
            return
        // Every load starts the walk at index 0, the first loader in adSources.
        scope.launch { loadFromSource(activity, 0, onAdLoaded) }
    }

    override fun showBeforeDynamicToolTransformation(
        activity: Activity,
        tag: String?,
        extra: String?,
    ) {
        val adPlacement = AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION

        // If no ad is loaded yet, load one first
        val preparedAd =
            interstitialAd ?: run {
                // The retry runs only from a successful load; if consent blocks loading, the
                // callback never fires and nothing is shown.
                loadAd(activity) { showBeforeDynamicToolTransformation(activity, tag, extra) }
                return
            }

        // Ad is ready, show it
        attachListeners(preparedAd, activity, tag, adPlacement)
        preparedAd.show(activity)
        eventFlow.value = AdLoadState.SHOWING
    }

    fun loadFromSource(
        activity: Activity,
        index: Int,
        onDone: () -> Unit,
    ) {
        // Cleared before each attempt, so while sources are being tried both show paths see no ad
        // and report it as not ready.
        interstitialAd = null
        // With three sources lastIndex is 2, so an index of 3 means every source has been tried
        // and the state becomes FAILED with no further request.
        if (index > adSources.lastIndex) {
            // All sources failed to load an ad
            eventFlow.value = AdLoadState.FAILED
        } else {
            // The loader gets three callbacks: request start, an error handler holding this index
            // and onDone, and success, whose loaded object is cast to InterstitialAd.
            adSources[index].load(
                activity,
                { adUnit, floorPrice -> onRequestLoad(adUnit, floorPrice) },
                AdLoadErrorHandler(this, activity, index, onDone),
                { loaded, adUnit, floorPrice -> onLoaded(loaded as InterstitialAd, adUnit, floorPrice, onDone) }
            )
        }
    }

    /** A request to [adUnit] starts: the manager is loading. */
    private fun onRequestLoad(adUnit: String, floorPrice: FloorPrice) {
        // Runs once per source request and logs that source's ad unit and floor price value.
        eventFlow.value = AdLoadState.LOADING
        analyticsProvider.track(
            analyticsEvent("ad_request", mapOf("type" to "interstitial", "ad_unit_id" to adUnit, "ad_floor_price" to floorPrice.value))
        )
    }

    /** The ad is kept and the state is Loaded before [onLoaded] runs, so it sees a ready manager. */
    private fun onLoaded(loaded: InterstitialAd, adUnit: String, floorPrice: FloorPrice, onLoaded: () -> Unit) {
        interstitialAd = loaded
        eventFlow.value = AdLoadState.Loaded
        onLoaded()
        // ad_loaded is tracked only after the callback returns, so it waits on whatever that
        // callback does, such as the show started by showBeforeDynamicToolTransformation.
        analyticsProvider.track(
            analyticsEvent("ad_loaded", mapOf("type" to "interstitial", "ad_unit_id" to adUnit, "ad_floor_price" to floorPrice.value))
        )
    }
}
