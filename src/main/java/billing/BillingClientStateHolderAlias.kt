// The name under which the tree uses the billing connection state.
package billing

typealias BillingClientStateHolder = billingstate.BillingClientStateHolder
