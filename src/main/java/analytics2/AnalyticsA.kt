package analytics2

import analytics.AnalyticsEvent

/** Logs [event] with its attributes. */
fun Analytics.track(event: AnalyticsEvent) {
    @Suppress("UNCHECKED_CAST")
    logEvent(event.eventName, event.params as Map<String, Any?>?)
}

/** Sets the user property [name] to [count]. */
fun Analytics.trackCount(count: Int, name: String) = setUserProperty(count.toString(), name)

/** Logs the change of [name] to [count] as an event. */
fun Analytics.updateCount(count: Int, name: String) = logEvent(name, mapOf("count" to count))
