package app.navigation

/**
 * A destination the start navigates to by its route: "ForceUpdateDestination" and
 * "RedeemCodeDestination" (the routes of the tree's DestinationSpec variants 10 and 14).
 */
class ScreenRoute(@get:JvmName("routeValue") val route: String) {
    fun getRoute(): String = route
}
