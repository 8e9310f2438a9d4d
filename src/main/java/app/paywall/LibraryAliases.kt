// The names under which the paywall entry (ScreenEntry kind 1) calls the first commit's paywall actions.
package app.paywall

/** The close (the close button, the end of the purchase animation, system back). */
typealias PaywallCloseHandler = app.billing2.PurchaseCloseAction
/** The terms (0) and privacy (1) links. */
typealias PaywallLinkAction = app.billing2.OpenLinkAction
/** A purchase tap: marks the paywall ready for its decline screen, then buys. */
typealias PaywallPurchaseAction = app.billing2.MarkedAction
/** Closes the paywall once its animation has played to the end. */
typealias AnimationProgressEffect = app.billing2.OnFullProgress
/** The user's plan, as home's content slot (the first commit's app/home2/PaddedScreenContent) takes it. */
typealias PaywallLevel = paywall.PaywallLevel
