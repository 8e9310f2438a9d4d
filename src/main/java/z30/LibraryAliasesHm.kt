// Other names of the app's own classes that the tree uses.
package z30

/** An intent a screen hands its handler. */
typealias ComposableFunction = app.mvi.ComposableFunction
