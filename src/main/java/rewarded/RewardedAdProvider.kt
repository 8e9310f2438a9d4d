package rewarded

import android.app.Activity
import android.content.Context
import app.ads.AdShownStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import premium2.PremiumStatus

/**
 * The rewarded ad a free user watches before an enhance: loads one ad at a time and shows it,
 * reporting each show on [getAdEventFlow]. [adId] goes with the enhance request and as the ad's
 * custom data, so the server can match the reward to the run. Premium users get no ad.
 */
class RewardedAdProvider(private val context: Context, private val premiumStatus: PremiumStatus) {
    var ad: RewardedAd? = null
        private set
    val adId: String = UUID.randomUUID().toString()
    private val loaded = MutableStateFlow(false)

    /** Whether an ad is loaded and ready to show. */
    val flow: StateFlow<Boolean> = loaded
    private val events = MutableSharedFlow<AdShownStatus>(2, 1, BufferOverflow.DROP_OLDEST)

    fun getAdEventFlow(): SharedFlow<AdShownStatus> = events

    fun load() {
        if (premiumStatus.isPremium() || ad != null) return
        RewardedAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                this@RewardedAdProvider.ad = ad
                loaded.value = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loaded.value = false
            }
        })
    }

    /** Shows the loaded ad for the screen [screenId]; without one, reports a failed show. */
    fun show(activity: Activity, screenId: String) {
        val current = ad ?: run {
            events.tryEmit(AdShownStatus(screenId, isShown = false, isCompleted = true))
            return
        }
        ad = null
        loaded.value = false
        var rewarded = false
        current.setServerSideVerificationOptions(ServerSideVerificationOptions.Builder().setCustomData(adId).build())
        current.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                events.tryEmit(AdShownStatus(screenId))
            }

            override fun onAdDismissedFullScreenContent() {
                events.tryEmit(AdShownStatus(screenId, isCompleted = true, isDismissedSuccessfully = true, isRewardGranted = rewarded))
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                events.tryEmit(AdShownStatus(screenId, isShown = false, isCompleted = true))
            }
        }
        current.show(activity) { rewarded = true }
    }

    private companion object {
        const val AD_UNIT_ID = "/XXXXXXX/20"
    }
}
