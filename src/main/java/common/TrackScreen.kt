package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Logs [screenName] (with [params]) through [analytics] once, when the screen enters the composition. */
@Composable
fun TrackScreen(analytics: ScreenAnalytics, screenName: String, params: Map<String, Any?> = emptyMap()) {
    LaunchedEffect(screenName) {
        analytics.logScreen(screenName, params)
    }
}

/** Where a screen's view is logged. */
fun interface ScreenAnalytics {
    fun logScreen(screenName: String, params: Map<String, Any?>)

    /** Logs [routeName], an event with its parameters (the paywall's close and screen events). */
    fun launchInLifecycle(routeName: analytics.AnalyticsEvent) = logScreen(routeName.eventName, routeName.params.orEmpty().entries.associate { it.key.toString() to it.value })
}
