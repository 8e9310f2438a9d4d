package app.routes

/** Builds the route the walkthrough opens for a premium user (SwitchedFunction kinds 7 and 19). */
interface RouteProvider {
    fun createRoute(isPremium: Boolean): String
}
