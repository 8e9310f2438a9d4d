// Other names of the preload package's own classes.
package app.preload

/** The collector that hands each value on to a callback as an intent (SuspendLambdaCase kind 9 builds it). */
typealias CallbackCollector = SelectionCallback
