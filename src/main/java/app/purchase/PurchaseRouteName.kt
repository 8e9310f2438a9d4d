// The tree's other name of the paywall's route holder.
package app.purchase

typealias PurchaseRoute = app.purchase.route.PurchaseRoute
