package ag

/** A destination of the nav graphs under the shrunk name the graph specs use (RestorationGraphSpec's start). */
typealias a_2 = app.navigation.routes.NavRoute
