package intents

/** What a screen hands its intent view model: an analytics event. */
typealias UiIntent = analytics.AnalyticsEvent
