package app.navigation.route

/** An argument of a route: its name and its encoded value. */
typealias RouteArgument = routing.RouteParam
