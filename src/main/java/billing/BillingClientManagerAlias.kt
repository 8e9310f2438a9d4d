// The name under which the tree's billing files use the app's billing client holder.
package billing

typealias BillingClientManager = billingclient.BillingClientManager
