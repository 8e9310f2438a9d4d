// The names under which the decompiled tree uses these library classes, joined to the real ones.
package screenshot.occlusion

typealias BitmapCallback = androidx.media3.ui.PlayerNotificationManager.BitmapCallback
