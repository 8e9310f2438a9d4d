package app.connection

/** The name under which BackgroundTask compares the network's connection type (app.network's). */
typealias ConnectionType = app.network.ConnectionType
