package app.analytics.remoteconfig

/**
 * One analytics back end that AnalyticsDispatcher hands every event and user property to.
 */
interface AnalyticsListener {
    fun setUserProperty(value: Any, property: String)

    fun logEvent(eventName: String)

    fun logEventWithParameters(eventName: String, parameters: Map<String, Any>)

    fun logParameterEvent(parameterValue: Any, eventName: String, parameterName: String)
}
