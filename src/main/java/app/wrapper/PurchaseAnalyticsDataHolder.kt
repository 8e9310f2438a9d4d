package app.wrapper

/** The analytics data of the purchase started last (null before any). */
class PurchaseAnalyticsDataHolder {
    @Volatile
    var data: PurchaseAnalyticsData? = null
        private set

    fun set(value: PurchaseAnalyticsData) {
        data = value
    }
}
