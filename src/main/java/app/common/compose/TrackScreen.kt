package app.common.compose

import androidx.compose.runtime.Composable
import common.ScreenAnalytics

/** Logs [screenName] through [analytics] once, when the screen enters the composition. */
@Composable
fun TrackScreen(analytics: ScreenAnalytics, screenName: String) = common.TrackScreen(analytics, screenName)
