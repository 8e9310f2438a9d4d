// The name under which the tree's billingmanager files use the app's billing client holder.
package billingmanager

typealias BillingClientManager = billingclient.BillingClientManager
