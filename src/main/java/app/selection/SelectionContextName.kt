package app.selection

/** The name under which BackgroundTask kind 13 reads the last opened item's analytics fields (app.analytics.ViewItemContext). */
typealias SelectionContext = app.analytics.ViewItemContext
