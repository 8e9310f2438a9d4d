package app.analytics

/**
 * The section and item the user last opened, as the analytics of a save report them: the fields of
 * app.common.CommonUtils's companion (that R8-merged file is out of the build; ActionRunner kind 19
 * reads them here). Empty strings and 0 mean unset.
 */
object ItemAnalyticsContext {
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
}
