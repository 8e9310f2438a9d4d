// Another name of the paywall's route holder.
package purchaseroute

typealias PurchaseRoute = app.purchase.PurchaseRoute
