// Other names of the app's own classes that the tree uses.
package hv

/** The photo (or video) access the user granted: none, limited or full. */
typealias PhotoPermissionLevel = app.permissions.ImagePermissionLevel
