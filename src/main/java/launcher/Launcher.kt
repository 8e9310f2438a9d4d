// The name under which the picker's intent handler takes the photo-access request it launches again.
package launcher

typealias Launcher = tracking.MediaPermissionRequest
