/*
 * Bundles session prefs with the state from UserSavePreferences.
 */
package app.ads

import preferences.UserSavePreferences

class UserPrefsHolder(
    val userPrefManager: SessionPrefs,
    userSavePreferences: UserSavePreferences,
) {
   val savePreferences = userSavePreferences.state
}
