package app.screenhelpers

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import app.analytics.ProcessingViewModel

/** Logs the view of [screenName] through the screen's analytics once, when the screen enters the composition. */
@Composable
fun ScreenEventsEffect(viewModel: ProcessingViewModel, screenName: String) =
    common.TrackScreen({ name, _ -> viewModel.track(AnalyticsEvent(name)) }, screenName)
