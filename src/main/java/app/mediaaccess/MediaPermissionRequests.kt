package app.mediaaccess

import android.content.ActivityNotFoundException

/** Picking photos through the system when the app cannot read the gallery itself. */
object MediaPermissionRequests {
    /** Opens the system's picker ([launcher]); [onUnavailable] when the device has none. */
    fun request(launcher: e.k, onUnavailable: () -> Unit) {
        try {
            launcher.launch(null)
        } catch (e: ActivityNotFoundException) {
            onUnavailable()
        }
    }
}
