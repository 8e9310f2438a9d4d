package startup

/** Whether this is the app's first launch (the merged start-up body 17 reads it). */
typealias LaunchInfo = app.launch.FirstLaunchState
