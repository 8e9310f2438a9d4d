// Other names of the app's own classes that the tree uses.
package app.util

/** The build type, as the remote values name it. */
typealias BuildConfigType = buildconfig.BuildConfigType
