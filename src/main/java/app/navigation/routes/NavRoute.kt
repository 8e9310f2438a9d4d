package app.navigation.routes

/** A destination of the app's NavHost, by its route. */
interface NavRoute {
    val route: String
}
