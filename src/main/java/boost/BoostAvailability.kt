// The boosts' recharge state, under the name app/ui/gallery/DispatchingLambda kind 26 reads it by.
package boost

typealias BoostAvailability = BoostRechargeInfo
