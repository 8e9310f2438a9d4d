package ads

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** Starts the ads SDK for [activity] when ads may be requested; a "no" is only logged. */
class AdsInitCollector(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val controller: StartupAdsController,
    private val activity: Activity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            controller.startAds(activity)
        } else {
            Log.d("AdsStartup", "ads may not be requested yet")
        }
    }
}
