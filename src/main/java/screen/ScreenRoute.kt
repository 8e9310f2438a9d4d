// Another name under which the tree uses the app's interface: the full-screen destinations.
package screen

typealias ScreenRoute = app.navigation.animated.AnimatedDestination
