package app.codec

import app.navigation3.ArgumentValue
import routes.Routes
import routing.RouteParam

/** Route patterns and routes of the screen destinations (path style "Name/{a}", query style "Name?a={a}"). */
object AbstractDecoder {
    @JvmStatic
    fun buildPathRoute(name: String, vararg arguments: String): String = Routes.routePattern(name, *arguments)

    @JvmStatic
    fun buildQueryRoute(name: String, vararg arguments: String): String = Routes.queryRoutePattern(name, *arguments)

    /** The query route of [name] with the encoded [values], in the pattern's order. */
    @JvmStatic
    fun buildQueryPath(name: String, vararg values: ArgumentValue): String =
        Routes.buildQueryRoute(name, *values.map { RouteParam(it.name, it.value ?: encoding.ArgEncoder.ENCODED_NULL) }.toTypedArray())

    /** A width and height packed into one value (width in the high 32 bits), as an IntSize holds them. */
    @JvmStatic
    fun pack(width: Int, height: Int): Long = androidx.compose.ui.unit.IntSize(width, height).packedValue
}
