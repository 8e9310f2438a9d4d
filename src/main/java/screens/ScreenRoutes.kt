package screens

/** A destination the navigator opens by its route (the redeem-code destination for settings). */
typealias ScreenRoutes = app.navigation.routes.NavRoute
