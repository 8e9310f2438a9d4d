// The names under which the decompiled tree uses these library classes, joined to the real ones.
package permissions

typealias PermissionHelper = androidx.core.content.ContextCompat
