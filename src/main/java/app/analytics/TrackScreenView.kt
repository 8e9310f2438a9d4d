package app.analytics

import androidx.compose.runtime.Composable
import common.ScreenAnalytics

/** Logs the view of [screenName] through [analytics] once, when the screen enters the composition. */
@Composable
fun TrackScreenView(analytics: ScreenAnalytics, screenName: String) = common.TrackScreen(analytics, screenName)
