// The names under which the decompiled tree uses these library classes, joined to the real ones.
package notification

typealias NotificationManagerCompat = androidx.core.app.NotificationManagerCompat
