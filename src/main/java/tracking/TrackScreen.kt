package tracking

import androidx.compose.runtime.Composable
import common.ScreenAnalytics

/** Logs [screenName] (with [params]) once, when the screen enters the composition. */
@Composable
fun TrackScreen(analytics: ScreenAnalytics, screenName: String, params: Map<String, Any?> = emptyMap()) =
    common.TrackScreen(analytics, screenName, params)
