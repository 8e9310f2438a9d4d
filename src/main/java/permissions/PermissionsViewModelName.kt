// The merged nav renderer's name of the photo-access view model (the app's settings page when the system no longer asks).
package permissions

typealias PermissionsViewModel = mediapermission.MediaPermissionViewModel
