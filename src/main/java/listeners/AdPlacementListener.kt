package listeners

import android.app.Activity
import kotlinx.coroutines.flow.SharedFlow
import placement.AdPlacement

/** A rewarded-ad manager: loads an ad, shows it at a placement and reports the show in [events]. */
interface AdPlacementListener : adbase.AdPlacementListener {
    /** Each show's [app.ads.AdShownStatus]: shown, then completed (dismissed or failed). */
    val events: SharedFlow<Any>

    fun loadAd(activity: Activity, onAdLoaded: () -> Unit)

    fun showOrLoad(activity: Activity, source: String?, preRollVideoId: String?)

    fun show(
        activity: Activity,
        adPlacement: AdPlacement,
        preRollVideoId: String?,
        accessToken: String?,
        onAdDismissed: (() -> Unit)?,
        onShowNotReady: (() -> Unit)?,
        source: String?,
    )
}
