/*
 * Exposes the stored session counter as a preference flow, defaulting to zero.
 */
package app.ads

import android.content.SharedPreferences
import prefs.preferenceFlow

class SessionPrefs(
    val defaultPreferences: SharedPreferences,
) {

    val sessionCount = defaultPreferences.preferenceFlow("session_count", 0L)

}
