// The names under which the tree uses the web-purchase repository.
package premium

typealias PremiumManager = app.premium.PremiumManager

/** The merged premium status (store and web). */
typealias PremiumHandler = premium2.PremiumStatus
