package startdestination

/**
 * The destination a one-destination graph (SessionRecordingGraph, PermissionsRationaleGraph) starts at: one of the
 * app's dialog or sheet destinations.
 */
typealias StartDestination = destination.NavDestination
