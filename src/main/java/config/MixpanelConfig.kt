package config

/**
 * What the product-analytics tracker sends: its project token, events never sent, and, unless
 * full tracking is on, the per-event (or per-prefix) caps of the events that are sent.
 */
class MixpanelConfig(
    val token: String,
    val excludedEvents: Set<String> = emptySet(),
    val eventLimits: Map<String, Int> = emptyMap(),
    val eventPrefixLimits: Map<String, Int> = emptyMap(),
    @Volatile var fullTrackingEnabled: Boolean = false
)
