package analytics2

/**
 * The app's analytics sink: events and user properties.
 */
interface Analytics {
    fun logEvent(name: String, params: Map<String, Any?>? = null)

    /** Sets the user property [name] to [value]. */
    fun setProperty(value: String?, name: String)

    fun setUserProperty(value: String?, name: String) = setProperty(value, name)

    @Suppress("UNCHECKED_CAST")
    fun track(event: analytics.AnalyticsEvent) = logEvent(event.eventName, event.params as Map<String, Any?>?)

    fun logEvent(event: analytics.AnalyticsEvent) = track(event)

    /** Logs [name] with the single parameter [key] = [value]. */
    fun logEvent(name: String, key: String, value: Any?) = logEvent(name, mapOf(key to value))

    /** Logs [event] (the name the AI results' save calls). */
    fun log(event: analytics.AnalyticsEvent) = track(event)

    /** Logs [name] with no parameters (the integrity authenticator's name). */
    fun trackEvent(name: String) = logEvent(name)

    /** Logs [eventName] with the single parameter [paramKey] = [paramValue] (the dynamic tool's name). */
    fun logEventWithParam(eventName: String, paramKey: String, paramValue: Any?) = logEvent(eventName, paramKey, paramValue)
}
