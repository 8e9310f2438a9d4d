// The name under which the enhance retry (app/enhance2/RetryCoroutine.kt) takes the screen's analytics: the app's
// analytics view model, whose launchInLifecycle logs an event with its parameters.
package app.analytics

import analytics.AnalyticsEvent

typealias AnalyticsTracker = analytics.AnalyticsViewModel

/** Logs [event] (the name the enhance retry imports; the view model's own member does it). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun AnalyticsTracker.launchInLifecycle(event: AnalyticsEvent) = launchInLifecycle(event)
