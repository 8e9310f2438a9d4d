package app.purchase

import analytics.AnalyticsEvent

/** Analytics events of the purchase screens. */
object PurchaseEvents {
    /** [name] with the feature, theme and item that led to the screen. */
    @JvmStatic
    fun sourceEvent(name: String, feature: String, theme: String, item: String): AnalyticsEvent =
        AnalyticsEvent(name, mapOf("source_feature" to feature, "source_theme" to theme, "source_name" to item))
}
