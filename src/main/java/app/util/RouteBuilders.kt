package app.util

import app.navigation4.ArgumentValue
import routes.Routes
import routing.RouteParam

/** The path pattern "name/{a}/{b}" of a destination with the arguments [arguments]. */
fun buildPathRoute(name: String, vararg arguments: String): String = Routes.routePattern(name, *arguments)

/** The path pattern "name/{a}/{b}" (DestinationDescriptor's other name for it). */
fun buildRouteSegments(name: String, vararg arguments: String): String = Routes.routePattern(name, *arguments)

/** The route "name/value1/value2" of encoded [values], in the pattern's order. */
fun buildRouteWithArgs(name: String, vararg values: ArgumentValue): String =
    Routes.buildRoute(name, *values.map { RouteParam(it.name, it.value.toString()) }.toTypedArray())

/** The route "name/value1/value2" of [values] written as they are (enum names). */
fun buildRouteWithValues(name: String, vararg values: String): String = name + values.joinToString("") { "/$it" }
