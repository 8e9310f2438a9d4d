// Another name under which the tree uses home's graph (AppScreenDependencies' home destination).
package app.home

typealias HomeRoute = homegraph.HomeRoute
