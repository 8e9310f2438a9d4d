// The destination the AI avatars and AI style entry is registered under (one of the app's
// destination specs: nav's AppDestination kinds).
package destinations

typealias AppDestination = app.navigation.routes.NavRoute
