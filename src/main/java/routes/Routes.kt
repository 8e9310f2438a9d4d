package routes

import routing.RouteParam

/**
 * Route patterns and routes of the destinations: a path pattern "Name/{a}/{b}" carries its
 * arguments as segments, a query pattern "Name?a={a}&b={b}" as query parameters; a route fills a
 * pattern with the encoded values, in the pattern's order.
 */
object Routes {
    @JvmStatic
    fun routePattern(name: String, vararg arguments: String): String =
        name + arguments.joinToString("") { "/{$it}" }

    @JvmStatic
    fun queryRoutePattern(name: String, vararg arguments: String): String =
        if (arguments.isEmpty()) name else name + arguments.joinToString("&", "?") { "$it={$it}" }

    @JvmStatic
    fun buildRoute(name: String, vararg values: RouteParam): String =
        name + values.joinToString("") { "/${it.value}" }

    @JvmStatic
    fun buildQueryRoute(name: String, vararg values: RouteParam): String =
        if (values.isEmpty()) name else name + values.joinToString("&", "?") { "${it.name}=${it.value}" }
}
