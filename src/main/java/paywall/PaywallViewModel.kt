// The name under which the paywall entry of the nav host (ScreenDestinationRenderer variant 2)
// resolves the paywall's view model.
package paywall

typealias PaywallViewModel = purchase.PurchaseViewModel
