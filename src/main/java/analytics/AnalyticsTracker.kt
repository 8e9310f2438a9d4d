package analytics

/** The app's analytics, as the nav host's photo-access callback names it. */
typealias AnalyticsTracker = analytics2.Analytics
