// Home's routes under the name app/camera/ActionRunner kind 3 (the share screen's Home) reads them by, through the
// directions' routes (ui.RestorationDirections.routes).
package app.routeproviders

typealias RouteProvider = homeroutes.HomeRoutes
