package app.preview

import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation.routes.NavRoute
import app.navigation4.NavDestinationSender
import navigation.purchase.PurchaseSubscriptionNavGraph

/**
 * Where the image preview leads (the directions object its view model, intent handler and emitter read, the
 * latter two under the merged holder's field names): the app's [extra] navigation channel, the [primary] screen
 * "Bring alive" returns to (home), the paywall's route builder [secondary], the preview's own destination
 * [tertiary] and the dialogs' spec [quaternary] (the upgrade dialog).
 */
class ImagePreviewDirections(
    @JvmField val extra: NavDestinationSender,
    @JvmField val primary: NavRoute,
    @JvmField val secondary: PurchaseSubscriptionNavGraph,
    @JvmField val tertiary: AppDestination,
    @JvmField val quaternary: DestinationSpec,
) : navigation.RouteHolder {
    /** The navigation channel and the screen to return to under the names the enhance dialog's action reads. */
    val navigator: NavDestinationSender get() = extra
    val screen: NavRoute get() = primary

    /** The channel and the screen the preview's exit (BackgroundTask kind 27) leaves to, popping up to it. */
    override val channel: Any get() = extra
    override val destination: Any get() = primary
}
