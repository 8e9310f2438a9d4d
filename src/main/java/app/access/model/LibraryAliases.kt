// Another name under which the tree uses the app's class.
package app.access.model

typealias MediaAccess = app.permissions.MediaPermissionLevel
