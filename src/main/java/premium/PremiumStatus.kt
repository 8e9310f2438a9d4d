// The name under which the share screen's handler asks for the photo access level.
package premium

typealias PremiumStatus = app.permissions.PermissionUtils
