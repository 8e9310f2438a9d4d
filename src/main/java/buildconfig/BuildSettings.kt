package buildconfig

/** The name under which the walkthrough's view model takes the app's build settings. */
typealias BuildSettings = config.BuildSettings
