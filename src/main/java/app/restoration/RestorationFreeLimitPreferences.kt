package app.restoration

import android.content.SharedPreferences

/**
 * The preferences in which the enhance flow keeps the day's free enhances (ScreenEventHandler kind 1 reads them): when
 * the last free one was used and, in [preferences], FREE_ENHANCE_USED_COUNT_KEY.
 */
class RestorationFreeLimitPreferences(val preferences: Lazy<SharedPreferences>) {
    /** FREE_ENHANCE_USED_TIME_MS_KEY; a stored 0 means never used and is null. */
    fun getFreeEnhanceUsedTimeMs(): Long? =
        preferences.value.getLong("FREE_ENHANCE_USED_TIME_MS_KEY", 0L).takeIf { it != 0L }
}
