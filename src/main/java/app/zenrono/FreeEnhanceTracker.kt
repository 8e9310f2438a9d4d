/*
 * Reads the stored free-enhance use time from private preferences; an absent or zero value yields
 * null.
 */
package app.zenrono

import android.content.Context

class FreeEnhanceTracker(private val context: Context) {
	private val prefs = lazy { context.getSharedPreferences("enhance", Context.MODE_PRIVATE) }

	fun getFreeEnhanceUsedTimeMs(): Long? {
		return prefs.value.getLong("FREE_ENHANCE_USED_TIME_MS_KEY", 0L).takeIf { it != 0L }
	}
}
