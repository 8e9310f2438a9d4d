package usage

import android.content.SharedPreferences
import analytics2.Analytics
import config.DisableAdOnFirstSaveFlag

/**
 * What the save view model counts saves with: the save count (SAVE_COUNT_KEY) and the save days
 * (LAST_SAVE_DATE_EPOCH_MS, SAVE_DAY_COUNT) in the app's preferences, the analytics they are
 * reported to, the first-save ad flag and the app's version.
 */
class AiAvatarsUsageManager(
    preferences: SharedPreferences,
    val analytics: Analytics,
    val disableAdOnFirstSaveRemoteValue: DisableAdOnFirstSaveFlag,
    val appVersion: AppVersion,
) {
    val saveCountPreferences = Preferences(preferences)
    val saveDayPreferences = Preferences(preferences)

    /** A preferences file as the counters read it. */
    class Preferences(val prefs: SharedPreferences)

    /** The running build's version code (null when unknown). */
    class AppVersion(val versionCode: Int?)
}
