// The name under which the boost packs' view model uses the app's purchase analytics.
package purchasetracking

typealias PurchaseAnalyticsManager = analytics.PurchaseAnalyticsManager
