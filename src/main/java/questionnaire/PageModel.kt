package questionnaire

import analytics3.AnalyticsEvent

/**
 * Sealed page kinds, and each page reports its own analytics event.
 */
sealed class PageModel {
    abstract val analyticsEvent: AnalyticsEvent

    /** The page's event under the name app.coroutines.DispatchingCollector (kind 5) hands on when the page is shown. */
    fun filters(): AnalyticsEvent = analyticsEvent
}
