// The merged nav renderer's name of the paywall's arguments (the paywall entry's holder of its back-stack entry).
package purchaseargs

typealias PurchaseNavArguments = app.state.NavBackStackEntryHolder
