package app.lifecycle

/** The name under which the Application holds its activity-callback dispatcher. */
typealias ActivityTrackerProvider = ActivityLifecycleCallbacksDispatcher
