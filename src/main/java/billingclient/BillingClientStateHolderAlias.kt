// The name under which the tree uses the billing connection state.
package billingclient

typealias BillingClientStateHolder = billingstate.BillingClientStateHolder
