package app.wrapper

import app.navigation3.NavigationChannel

/** Where the paywall leads besides its close (written from its callers): through the app's navigator. */
class PurchaseDirections(private val navigator: NavigationChannel) {
    /** The session-recording consent, asked from [source] (e.g. "post_purchase"). */
    fun navigateToSessionRecordPermission(source: String) {
        navigator.navigate("SessionRecordPermissionDestination?source=$source", {})
    }
}
