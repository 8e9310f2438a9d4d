// Other names of the app's own classes that the tree uses.
package app.lambdas

/** A launcher of the system's photo pickers. */
typealias ResultLauncher = e.k
