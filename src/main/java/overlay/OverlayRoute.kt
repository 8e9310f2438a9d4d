// Another name under which the tree uses the app's class: the bottom-sheet destinations.
package overlay

typealias OverlayRoute = app.navigation2.ScreenDestination
