package routing

import routeargs.RouteArgument
import routes.Routes

/** Route patterns and routes of the bottom-sheet destinations (path style, as [Routes]). */
object RouteBuilder {
    @JvmStatic
    fun routePattern(name: String, vararg arguments: String): String = Routes.routePattern(name, *arguments)

    @JvmStatic
    fun buildRoute(name: String, vararg values: RouteArgument): String = Routes.buildRoute(name, *values)
}
