// Other names of the app's own classes that the tree uses.
package app.permissions.level

typealias PermissionLevel = permissions.PermissionLevel
