package app.wrapper

import app.navigation3.NavigationChannel

/** Where the paywall leads besides its close (written from its callers): through the app's navigator. */
class PurchaseDirections(private val navigator: NavigationChannel) {
    /** The session-recording consent, asked from [source] (e.g. "post_purchase"). */
    fun navigateToSessionRecordPermission(source: String) {
        navigator.navigate("SessionRecordPermissionDestination?source=$source") { _: Any? -> }
    }

    /**
     * The limit error dialog's action: the paywall, its source naming the tool whose limit was
     * reached (e.g. "ai_avatars_limit").
     */
    fun open(tool: limittypes.LimitTool, type: limittypes.LimitType) {
        val source = tool.name.lowercase() + "_limit"
        navigator.navigate("PurchaseSubscriptionDestination?onOpenDirections=3&source_location=$source&triggerSource=${type.name.lowercase()}") { _: Any? -> }
    }
}
