package app.analytics

/**
 * The last item the user opened (its section, position and feature), which the screens it opens
 * add to their analytics. Each click overwrites it; empty strings and 0 mean unset.
 */
object ViewItemContext {
    @JvmField
    var sectionName: String = ""
    @JvmField
    var sectionPosition: Int = 0
    @JvmField
    var featureType: String = ""
    @JvmField
    var itemName: String = ""
    @JvmField
    var itemPosition: Int = 0
    @JvmField
    var totalItems: Int = 0
    @JvmField
    var origin: String = ""

    /** The item's analytics parameters as they are now. */
    @JvmStatic
    fun getAnalyticsParams(): Map<String, Any> = mapOf(
        "section_name" to sectionName, "section_position" to sectionPosition, "feature_type" to featureType,
        "item_name" to itemName, "item_position" to itemPosition, "total_items" to totalItems, "origin" to origin,
    )
}
