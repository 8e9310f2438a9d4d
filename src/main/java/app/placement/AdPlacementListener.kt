package app.placement

import android.app.Activity
import kotlinx.coroutines.flow.SharedFlow

/** An interstitial-ad manager: loads an ad, shows it at a placement and reports the show in [adEventsReadOnly]. */
interface AdPlacementListener : adbase.AdPlacementListener {
    /** Each show's [app.ads.AdShownStatus]: shown, then completed (dismissed or failed). */
    val adEventsReadOnly: SharedFlow<Any>

    fun loadAd(activity: Activity, onAdLoaded: () -> Unit)

    fun showAd(
        activity: Activity,
        adPlacement: AdPlacement,
        tag: String?,
        extra: String?,
        onShown: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        source: String?,
    )

    fun showBeforeDynamicToolTransformation(activity: Activity, tag: String?, extra: String?)
}
