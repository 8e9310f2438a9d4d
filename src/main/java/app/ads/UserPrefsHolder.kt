package app.ads

import app.dispatch6.Dispatcher

class UserPrefsHolder(
    val userPrefManager: SessionPrefs,
    userSavePreferences: Dispatcher,
) {
   /**
    * Initialized once at construction and holds whatever the dispatcher's state returned then.
    */
   val savePreferences = userSavePreferences.state
}
