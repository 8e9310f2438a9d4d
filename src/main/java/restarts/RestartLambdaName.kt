// Another name of the merged nav renderer's screen restart.
package restarts

typealias RestartLambda = stateadapters.RestartAdapter
