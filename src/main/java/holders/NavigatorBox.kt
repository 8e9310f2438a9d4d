// Another name under which the tree uses the app's class.
package holders

/** A screen's directions holding the app's navigator (DispatchingFunction kind 0: the boost packs'; inferred join). */
typealias NavigatorBox = directions.ScreenDirections
