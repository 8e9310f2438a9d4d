package talnerix.event

/** The settings. */
data object SettingsClicked : HomeIntent
