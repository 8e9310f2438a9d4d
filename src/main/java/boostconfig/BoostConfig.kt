package boostconfig

import app.navigation.DestinationSpec

/** Where the boosts' screens are (app/ui/gallery/DispatchingLambda kind 26): the recharge dialog, DestinationSpec 15. */
object BoostConfig {
    fun rechargeDestination() = DestinationSpec(15)
}
