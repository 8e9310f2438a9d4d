package config

/**
 * Which events are sent to the analytics back ends: all but the disabled ones.
 */
class CommonAnalyticsConfig(private val disabledEvents: Set<String> = emptySet()) {
    fun isEventEnabled(eventName: String): Boolean = eventName !in disabledEvents
}
