// Another name under which the tree uses the app's class.
package accesslevel

typealias MediaAccessLevel = app.permissions.MediaPermissionLevel
