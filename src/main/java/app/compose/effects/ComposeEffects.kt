package app.compose.effects

import androidx.compose.runtime.Composable
import common.ScreenAnalytics

/** The effects home's entry runs in its composition. */
object ComposeEffects {
    /** Logs [screenName] with [params] once, when the screen enters the composition. */
    @Composable
    fun TrackScreen(analytics: ScreenAnalytics, screenName: String, params: Map<String, Any?>) =
        common.TrackScreen(analytics, screenName, params)

    /** The photo permission request whose answer goes to [onResult] (the one the other screens use). */
    @Composable
    fun rememberPermissionRequest(onResult: (Boolean) -> Unit) = tracking.rememberMediaPermission(onResult = onResult)
}
