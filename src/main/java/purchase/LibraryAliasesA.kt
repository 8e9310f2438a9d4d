// Other names of the app's own classes that the tree uses.
package purchase

typealias PurchaseGraph = app.purchase.nav.PurchaseNavGraph

/** Where the limit error dialog's action leads (the paywall's directions). */
typealias PurchaseDirections = app.wrapper.PurchaseDirections
