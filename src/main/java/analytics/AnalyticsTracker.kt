package analytics

/** The app's analytics, as the nav host's photo-access callback names it. */
typealias AnalyticsTracker = analytics2.Analytics

/** The app's analytics, as the settings action handler names it. */
typealias AnalyticsHandler = analytics2.Analytics
