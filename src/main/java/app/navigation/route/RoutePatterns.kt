package app.navigation.route

import app.navigation.core.NavArgumentValue
import routes.Routes
import routing.RouteParam

/** This destination name with [arguments] as path segments: "Name/{a}/{b}". */
fun String.appendPathArguments(vararg arguments: String): String = Routes.routePattern(this, *arguments)

/** This destination name with [arguments] as query parameters: "Name?a={a}&b={b}". */
fun String.appendQueryArguments(vararg arguments: String): String = Routes.queryRoutePattern(this, *arguments)

/** The query route of this destination name with the encoded [values]. */
fun String.withArgumentValues(vararg values: NavArgumentValue): String =
    Routes.buildQueryRoute(this, *values.map { RouteParam(it.name, it.value) }.toTypedArray())
