// The names under which the decompiled tree uses these library classes, joined to the real ones.
package permissions

typealias PermissionHelper = androidx.core.content.ContextCompat

/** The storage permission request before a save (null where none is needed). */
typealias PermissionState = app.permissions.PermissionRequester?
