package app.navigation.options

import androidx.navigation.NavOptionsBuilder
import app.wrapper.PurchaseDirections

/**
 * The nav options of the paywall's close to the photo-access rationale: the paywall ([directions]' graph)
 * leaves the back stack, so Back from the rationale does not return to it; from the walkthrough
 * ([fromWalkThrough]) the rationale opens single-top. [mode] 1 is the only one the close uses.
 */
class PhotosPermissionNavOptions(
    private val mode: Int,
    private val directions: PurchaseDirections,
    private val fromWalkThrough: Boolean,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = fromWalkThrough
        builder.popUpTo(directions.navGraph.routePattern) { inclusive = mode == 1 }
    }
}
