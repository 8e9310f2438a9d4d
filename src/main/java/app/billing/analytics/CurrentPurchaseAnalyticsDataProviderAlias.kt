// The name under which the purchase view models use the holder of the started purchase's analytics data.
package app.billing.analytics

typealias CurrentPurchaseAnalyticsDataProvider = app.wrapper.PurchaseAnalyticsDataHolder
