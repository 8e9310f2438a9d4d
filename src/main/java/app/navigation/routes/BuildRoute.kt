package app.navigation.routes

import android.net.Uri
import app.navigation.ScreenRoute
import routes.Routes
import routing.RouteParam

/** The route of this screen opened from [sourceLocation] (its `source_location` argument, as the paywall reads it). */
fun ScreenRoute.buildRoute(sourceLocation: String): String =
    Routes.buildQueryRoute(route, RouteParam("source_location", Uri.encode(sourceLocation)))
