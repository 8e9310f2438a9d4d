package app.work2

import analytics2.Analytics

/** Reports what the prompt checks of the AI video find ([analyticsTracker] sends the events). */
class PromptDetectionManager(val analyticsTracker: AnalyticsTracker) {
    class AnalyticsTracker(val analytics: Analytics)
}
