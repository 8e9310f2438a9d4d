// The plan state that app/ui/gallery/DispatchingLambda kind 26 reads by this name: home builds that kind over its
// paywall level (app/home2/HomeScreen, EventHandler(26, this, paywallLevelState)).
package boost

typealias BoostAvailability = paywall.PaywallLevel
