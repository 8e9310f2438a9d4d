// Other names of the app's own classes that the tree uses.
package homeroute

/** The home screen's destination (DestinationConfig.HomeScreenDestination, the Dagger module's FlowDestination(4)). */
typealias HomeDestination = app.navigation.destination.DestinationConfig
