package app.tracking

/** The name under which BackgroundTask kind 3 casts the screen's analytics (the enhance dialog's analytics view model). */
typealias EventTracker = app.analytics.ProcessingViewModel
