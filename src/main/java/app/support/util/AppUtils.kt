package app.support.util

import app.navigation4.ArgumentValue

/** Builds the routes of the app's destinations. */
object AppUtils {
    /** The route pattern of a destination whose arguments are all query parameters: "name?a={a}&b={b}". */
    @JvmStatic
    fun buildRouteOptionalQuery(name: String, vararg argumentNames: String): String =
        if (argumentNames.isEmpty()) name
        else argumentNames.joinToString("&", "$name?") { "$it={$it}" }

    /** A route that fills a destination's query parameters: "name?a=1&b=2"; null values are left out. */
    @JvmStatic
    fun buildQueryRoute(name: String, vararg arguments: ArgumentValue): String {
        val query = arguments.filter { it.value != null }
        return if (query.isEmpty()) name else query.joinToString("&", "$name?") { "${it.name}=${it.value}" }
    }
}
