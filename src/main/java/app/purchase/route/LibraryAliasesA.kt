// Another name under which the tree uses the app's class: the paywall destination, by its route.
package app.purchase.route

typealias PurchaseRoute = navigation.purchase.PurchaseSubscriptionNavGraph
