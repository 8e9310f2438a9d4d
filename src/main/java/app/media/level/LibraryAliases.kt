// Another name under which the tree uses the app's class.
package app.media.level

typealias MediaAccessLevel = app.permissions.MediaPermissionLevel
