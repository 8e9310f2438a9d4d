package ads

import android.app.Activity
import android.content.Context
import app.ads.AdShownStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import premium2.PremiumStatus

/**
 * The interstitial ad of the enhance flow: loads one ad at a time and shows it, reporting each
 * show on [getAdEventFlow]. Premium users get no ad.
 */
class InterstitialAdProvider(private val context: Context, private val premiumStatus: PremiumStatus) {
    var ad: InterstitialAd? = null
        private set
    private val loaded = MutableStateFlow(false)

    /** Whether an ad is loaded and ready to show. */
    val flow: StateFlow<Boolean> = loaded
    private val events = MutableSharedFlow<AdShownStatus>(2, 1, BufferOverflow.DROP_OLDEST)

    fun getAdEventFlow(): SharedFlow<AdShownStatus> = events

    fun load() {
        if (premiumStatus.isPremium() || ad != null) return
        InterstitialAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                this@InterstitialAdProvider.ad = ad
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
        current.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                events.tryEmit(AdShownStatus(screenId))
            }

            override fun onAdDismissedFullScreenContent() {
                events.tryEmit(AdShownStatus(screenId, isCompleted = true, isDismissedSuccessfully = true))
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                events.tryEmit(AdShownStatus(screenId, isShown = false, isCompleted = true))
            }
        }
        current.show(activity)
    }

    private companion object {
        const val AD_UNIT_ID = "/0000000/8"
    }
}
