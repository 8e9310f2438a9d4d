// Another name under which the tree uses the app's class.
package navstate

/** A screen's directions holding the app's navigator (DispatchingFunction kind 11: the dev options'; inferred join). */
typealias NavigatorRef = directions.ScreenDirections
