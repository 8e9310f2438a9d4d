// Other names of the app's own classes that the tree uses.
package purchase

typealias PurchaseGraph = app.purchase.nav.PurchaseNavGraph
