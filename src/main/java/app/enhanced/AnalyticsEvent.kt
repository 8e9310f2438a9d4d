package app.enhanced

/** Where the enhanced-images screen hands its click action and saved image to the screen below it. */
typealias AnalyticsEvent = results.PreviousEntryResults
