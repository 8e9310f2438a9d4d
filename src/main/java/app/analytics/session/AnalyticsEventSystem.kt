package app.analytics.session

/**
 * The item the user last opened (its section, position, feature, name, place in the list and where it
 * was shown), kept for the analytics events that follow it.
 */
object AnalyticsEventSystem {
    @JvmStatic var analyticsSectionName: String? = null
    @JvmStatic var analyticsSectionPosition: Int = 0
    @JvmStatic var analyticsFeatureType: String? = null
    @JvmStatic var analyticsItemName: String? = null
    @JvmStatic var analyticsItemPosition: Int = 0
    @JvmStatic var analyticsTotalItems: Int = 0
    @JvmStatic var analyticsOrigin: String? = null
}
