package session

import prefs.PreferenceStore

/** Counts the app's sessions in "session_count" of the settings' preferences. */
class SessionCounter(val settings: Settings) {
    class Settings(val storage: PreferenceStore)
}
