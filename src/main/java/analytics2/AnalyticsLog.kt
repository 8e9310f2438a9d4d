package analytics2

import android.util.Log

/**
 * An [Analytics] sink that writes each event and user property to the log and keeps them, in
 * order, for the screens and checks that read them back.
 */
class AnalyticsLog : Analytics {
    val events = mutableListOf<Pair<String, Map<String, Any?>?>>()
    val userProperties = linkedMapOf<String, String?>()

    override fun logEvent(name: String, params: Map<String, Any?>?) {
        synchronized(this) { events += name to params }
        Log.d(TAG, "event $name ${params.orEmpty()}")
    }

    override fun setProperty(value: String?, name: String) {
        synchronized(this) { userProperties[name] = value }
        Log.d(TAG, "user property $name=$value")
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
