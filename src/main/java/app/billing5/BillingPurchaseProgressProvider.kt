// The name under which the paywall's view model reads the purchase progress flag.
package app.billing5

typealias BillingPurchaseProgressProvider = app.state.LoadingState
