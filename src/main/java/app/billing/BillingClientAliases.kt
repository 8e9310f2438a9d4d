// The names under which the tree uses the app's billing client holder and its state.
package app.billing

typealias BillingClientManager = billingclient.BillingClientManager
typealias BillingClientStateHolder = billingstate.BillingClientStateHolder
