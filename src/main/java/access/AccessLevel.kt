// Another name under which the tree uses the app's class (DispatchingFunction kind 2: the photo access level).
package access

typealias AccessLevel = app.permissions.MediaPermissionLevel
