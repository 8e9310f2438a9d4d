package app.tracking

import analytics.AnalyticsEvent
import app.analytics.ProcessingViewModel

/** Sends [event] to the screen's analytics. */
fun ProcessingViewModel.analyticsUseCase(event: AnalyticsEvent) = track(event)
