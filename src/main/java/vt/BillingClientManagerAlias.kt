// The name under which the tree's vt files use the app's billing client holder.
package vt

typealias BillingClientManager = billingclient.BillingClientManager
