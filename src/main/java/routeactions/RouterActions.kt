package routeactions

import app.navigation.routes.NavRoute
import routing.Router

/** Navigation through the app's channel (app/ui/gallery/DispatchingLambda kind 26): to [destination]'s route. */
object RouterActions {
    fun navigate(router: Router, destination: NavRoute) = router.navigate(destination.route)
}
