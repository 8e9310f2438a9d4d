package navroutes

import routes.Routes
import routing.RouteParam

/** The route pattern "Name/{a}/{b}": the arguments as path segments. */
fun buildRouteSegments(name: String, vararg arguments: String): String = Routes.routePattern(name, *arguments)

/** The route pattern "Name?a={a}&b={b}": the arguments as optional query parameters. */
fun buildRouteOptionalQuery(name: String, vararg arguments: String): String = Routes.queryRoutePattern(name, *arguments)

/** A query route filled with the encoded [values], in the pattern's order. */
fun buildQueryRoute(name: String, vararg values: RouteParam): String = Routes.buildQueryRoute(name, *values)
