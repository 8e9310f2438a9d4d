// The names under which the decompiled tree uses the app's classes, joined to the built ones.
package app.wrapper

/** Whether the store's billing service is connected. */
typealias BillingClientStateHolder = billingstate.BillingClientStateHolder

/** Whether an ad placement shows. */
typealias AdPlacementProvider = app.ads.AdPlacementProvider

/** The paywall's event tracker (its close and screen events): the screens' analytics view model. */
typealias DialogHost = common.ScreenAnalytics
