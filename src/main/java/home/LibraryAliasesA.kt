// Other names of the app's own classes that the tree uses.
package home

typealias HomeGraph = homegraph.HomeRoute
