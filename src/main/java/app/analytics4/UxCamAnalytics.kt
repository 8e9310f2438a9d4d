/*
 * Forwards analytics calls to the UXCam SDK, but only once the started flag is true; until then
 * every call is dropped, not queued. UxCamInitializer sets that flag right after it starts UXCam,
 * so anything logged before that point is lost.
 */
package app.analytics4

import android.content.Context
import app.analytics.remoteconfig.AnalyticsListener
import com.uxcam.UXCam

class UxCamAnalytics constructor(
    val context: Context
) : AnalyticsListener {

    var started = false

    override fun setUserProperty(value: Any, property: String) {
        if (started) {
            // Boolean, String, Float and Int go to their typed UXCam overloads; any other value,
            // for example a Long 5, is sent as the string "5".
            when (value) {
                is Boolean -> UXCam.setUserProperty(property, value)
                is String -> UXCam.setUserProperty(property, value)
                is Float -> UXCam.setUserProperty(property, value)
                is Int -> UXCam.setUserProperty(property, value)
                else -> UXCam.setUserProperty(property, value.toString())
            }
        }
    }

    override fun logEvent(eventName: String) {
        if (started) {
            UXCam.logEvent(eventName)
        }
    }

    override fun logEventWithParameters(eventName: String, parameters: Map<String, Any>) {
        if (started) {
            UXCam.logEvent(eventName, parameters)
        }
    }

    override fun logParameterEvent(
        parameterValue: Any, eventName: String, parameterName: String
    ) {
        if (started) {
            // The started check is repeated inside logEventWithParameters, so this outer check
            // only avoids building the one-entry map.
            logEventWithParameters(eventName = eventName, parameters = mapOf(parameterName to parameterValue))
        }
    }

}
