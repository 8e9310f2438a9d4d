package routing

/** An argument of a route: its name and its encoded value. */
data class RouteParam(val name: String, val value: String)
