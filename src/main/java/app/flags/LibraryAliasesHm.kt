// The names under which home's view model takes these app classes, joined to one class each.
package app.flags

typealias FeatureFlag = devflags.FeatureFlag

/** The premium status the first commit's view models take: the app's one status over billing and the web purchase. */
typealias PremiumStatus = premium2.PremiumStatus

/** The app's ad manager under the name PhotoActionContinuation's caseTwelve takes it (home's interstitial after the gender answer). */
typealias AnalyticsFlag = ads2.AdManager
