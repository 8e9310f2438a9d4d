// The name under which home's intent handler takes its photo permission request.
package app.permission

/** HomeScreenEntry's ComposeEffects.rememberPermissionRequest; request() asks for photo access. */
typealias PermissionRequester = tracking.MediaPermissionRequest
