package ads

import analytics2.Analytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import events.analyticsEvent
import placement.AdPlacement

/** Logs the revenue an ad earned at [placement] ("ad_paid"). */
class PaidEventLogger(
    private val analytics: Analytics,
    private val type: String,
    private val placement: AdPlacement,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        analytics.track(
            analyticsEvent(
                "ad_paid",
                mapOf(
                    "type" to type,
                    "source" to placement.name,
                    "value_micros" to adValue.valueMicros,
                ),
            ),
        )
    }
}
