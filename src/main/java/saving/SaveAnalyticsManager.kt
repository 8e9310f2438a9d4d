package saving

import analytics2.Analytics

/** Reports each save of a result to analytics ("save", with the transformation that made it). */
class SaveAnalyticsManager(private val analytics: Analytics) {
    fun trackSave(transformationAnalyticsName: String, extra: Map<String, Any?>?) {
        analytics.logEvent("save", mapOf("transformation" to transformationAnalyticsName) + extra.orEmpty())
    }
}
