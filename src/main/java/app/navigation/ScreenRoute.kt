package app.navigation

/**
 * A destination navigated to by its route, e.g. "ForceUpdateDestination" (the route of the tree's DestinationSpec
 * variant 10) or "PurchaseSubscriptionDestination".
 */
class ScreenRoute(@get:JvmName("routeValue") val route: String) {
    fun getRoute(): String = route
}
