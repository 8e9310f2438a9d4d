package questionnaire

import analytics3.AnalyticsEvent

/**
 * Sealed page kinds, and each page reports its own analytics event.
 */
sealed class PageModel {
    abstract val analyticsEvent: AnalyticsEvent
}
