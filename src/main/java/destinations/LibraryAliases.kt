// Another name under which the tree uses the app's interface: a destination of the nav host.
package destinations

typealias NavDestination = app.navigation.routes.NavRoute

/** The child's coordinates that foundation's bring-into-view brings into view (app/coroutines/MediaActionContinuation body 2). */
typealias DestinationState = androidx.compose.ui.layout.LayoutCoordinates
