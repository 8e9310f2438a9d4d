package app.rewardedads

import ads.FullScreenCallback
import ads.PaidEventLogger
import android.app.Activity
import analytics2.Analytics
import app.ads.AdLoadState
import app.ads.FloorPrice
import app.ads.UserPrefsHolder
import app.consent.ConsentManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import events.analyticsEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import placement.AdPlacement
import premium2.PremiumStatus
import listeners.AdPlacementListener

class RewardedAdManager(
    val premiumHandler: PremiumStatus,
    val analyticsProvider: Analytics,
    val adsConsentProvider: ConsentManager,
    val adsFreeManager: UserPrefsHolder,
    val scope: CoroutineScope,
) : AdPlacementListener {

    internal var ad: RewardedAd? = null
    /**
     * Fallback order follows the index. The default unit comes first, then floors 20, 10 and 0.
     * When all four fail, index 4 exceeds lastIndex and the state stays FAILED.
     */
    private val adUnits = listOf(
        DefaultAdUnitLoader(),
        AdUnitLoader("/XXXXXXX/20", FloorPrice.PRICE_20),
        AdUnitLoader("/XXXXXXX/10", FloorPrice.PRICE_10),
        AdUnitLoader("/XXXXXXX/0", FloorPrice.PRICE_0)
    )
    /**
     * Stays -1 until some load attempt has failed.
     */
    internal var lastLoadTime = -1L

    internal val stateFlow = MutableStateFlow(AdLoadState.IDLE)
    val stateReadOnly = stateFlow.asStateFlow()

    /**
     * Replays the last 2 events with 1 extra slot and drops the oldest, so emitting never
     * suspends.
     */
    internal val eventChannel = MutableSharedFlow<Any>(2, 1, BufferOverflow.DROP_OLDEST)
    override val events = eventChannel

    internal var rewardEarned = false

    // Random id sent as custom data when the caller gives none
    lateinit var adId: String

    /**
     * Made once per manager and reused for every show that has no preRollVideoId.
     */
    init {
        adId = UUID.randomUUID().toString()
    }

    // Load a specific ad by index with fallback
    internal fun loadAdAt(activity: Activity, index: Int, onAdLoaded: () -> Unit) {
        // Cleared first so that show() reports not-ready while a load is in flight.
        ad = null
        if (index > adUnits.lastIndex) {
            stateFlow.value = AdLoadState.FAILED
            return
        }

        adUnits[index].load(
            activity,
            { adUnit, floorPrice -> onRequestLoad(adUnit, floorPrice) },
            LoadFailureHandler(this, activity, index, onAdLoaded),
            { loaded, adUnit, floorPrice -> onLoaded(loaded as RewardedAd, adUnit, floorPrice, onAdLoaded) }
        )
    }

    override fun loadAd(activity: Activity, onAdLoaded: () -> Unit) {
        // Without consent nothing loads and onAdLoaded is never called.
        if (!adsConsentProvider.consentInformation.canRequestAds()) return

        scope.launch {
            loadAdAt(activity, 0, onAdLoaded)
        }
    }

    override fun showOrLoad(activity: Activity, source: String?, preRollVideoId: String?) {
        val showAdAction = { show(activity, AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION, preRollVideoId, null, null, null, source) }

        if (ad == null) {
            // With no ad, the show runs from the load callback once an ad arrives.
            loadAd(activity) { showAdAction() }
        } else {
            showAdAction.invoke()
        }
    }

    override fun show(
        activity: Activity,
        adPlacement: AdPlacement,
        preRollVideoId: String?,
        accessToken: String?,
        onAdDismissed: (() -> Unit)?,
        onShowNotReady: (() -> Unit)?,
        source: String?
    ) {
        // A missing ad is tracked and a new load is started. No callback is given, so this call
        // shows nothing later.
        if (ad == null) {
            onShowNotReady?.invoke()
            analyticsProvider.track(
                analyticsEvent("ad_not_ready", mapOf("type" to "rewarded", "source" to adPlacement.name))
            )
            loadAd(activity) {}
            return
        }

        ad?.apply {
            setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder().run {

                    // The user id is set only when an access token is given. Custom data always
                    // gets a value.
                    accessToken?.let { setUserId(it) }
                    setCustomData(preRollVideoId ?: adId)

                    build()
                })

            // Reset before each show so a reward from the previous ad does not carry over.
            rewardEarned = false

            val delegate = FullScreenCallback(this@RewardedAdManager, source, adPlacement, activity, 1)
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() = delegate.onAdClicked()
                override fun onAdImpression() = delegate.onAdImpression()
                override fun onAdShowedFullScreenContent() = delegate.onAdShowedFullScreenContent()
                override fun onAdDismissedFullScreenContent() {
                    delegate.onAdDismissedFullScreenContent()
                    onAdDismissed?.invoke()
                }
                override fun onAdFailedToShowFullScreenContent(error: AdError) = delegate.onAdFailedToShowFullScreenContent(error)
            }
            onPaidEventListener = PaidEventLogger(analyticsProvider, "rewarded", adPlacement)

            show(activity, RewardEarnedListener(this@RewardedAdManager, 0))
            stateFlow.value = AdLoadState.SHOWING
        }
    }

    /** A request to [adUnit] starts: the manager is loading. */
    private fun onRequestLoad(adUnit: String, floorPrice: FloorPrice) {
        stateFlow.value = AdLoadState.LOADING
        analyticsProvider.track(
            analyticsEvent("ad_request", mapOf("type" to "rewarded", "ad_unit_id" to adUnit, "ad_floor_price" to floorPrice.amount))
        )
    }

    /** The ad is kept and the state is Loaded before [onAdLoaded] runs, so it sees a ready manager. */
    private fun onLoaded(loaded: RewardedAd, adUnit: String, floorPrice: FloorPrice, onAdLoaded: () -> Unit) {
        ad = loaded
        stateFlow.value = AdLoadState.Loaded
        onAdLoaded()
        analyticsProvider.track(
            analyticsEvent("ad_loaded", mapOf("type" to "rewarded", "ad_unit_id" to adUnit, "ad_floor_price" to floorPrice.amount))
        )
    }

    /** The rewarded ad's load state, under the name home reads it by. */
    val adState get() = stateReadOnly

    /** Whether a rewarded ad is being loaded now (the result screen shows its loader meanwhile). */
    val isRewardedAdLoaded: kotlinx.coroutines.flow.Flow<Boolean>
        get() = kotlinx.coroutines.flow.flow { stateFlow.collect { emit(it == AdLoadState.LOADING) } }

    /** The rewarded ad that is loaded and not yet shown, if any (ActionCallback kind 0 preloads when there is none). */
    val loadedAd: RewardedAd? get() = ad

    /** Whether a rewarded ad is loaded and can be shown now (the result entry offers the rewarded save then). */
    fun isReady(): Boolean = ad != null

    companion object {
        /**
         * Loads a rewarded ad for [activity] (nothing runs when it has loaded), under the name its callers use:
         * the ads' start (app/ads/AdsInitListener) and the enhance result once its pictures have loaded
         * (app/coroutines/MediaActionContinuation body 1).
         */
        @JvmStatic
        fun requestPermissions(manager: RewardedAdManager, activity: android.app.Activity) = manager.loadAd(activity) {}
    }
}
