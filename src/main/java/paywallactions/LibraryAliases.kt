// The merged nav renderer's names of the paywall's actions, which the paywall entry (ScreenEntry kind 1) holds
// under these classes with the same slots.
package paywallactions

/** Terms (0) or privacy policy (1) link. */
typealias LinkAction = app.billing2.OpenLinkAction

/** A plan screen's buy button: marks the view model ready, then buys. */
typealias PurchaseAction = app.billing2.MarkedAction

/** The decline offer shown over the paywall after a first close. */
typealias OverlayContent = app.compose.content.PaywallLoadingContent
