package usage

import analytics2.Analytics
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import app.config.flags.DisableAdOnFirstSaveFlag2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import paywall.PaywallLevel
import premium2.PremiumStatus
import tap.photo.boost.restoration.common.firebase.remote_values.ai_avatars.TalneRixGenerationLimit
import java.util.Calendar

/**
 * The usage counters of the app's preferences. For the save view model: the save count
 * (SAVE_COUNT_KEY) and the save days (LAST_SAVE_DATE_EPOCH_MS, SAVE_DAY_COUNT), the analytics they are
 * reported to, the first-save ad flag and the app's version. For the AI avatars: the generations a
 * user made, and the limits on them: a user without premium has
 * [FREE_DAILY_LIMIT] a day; a pro (lite) or max (super) user has the weekly count the remote value
 * android_ai_avatars_generation_limits gives the tier (100 and 250 when it is not set), counted in
 * periods of a week from the first generation of the period (AI_AVATARS_LIMIT_PERIOD_*).
 */
class AiAvatarsUsageManager(
    private val preferences: SharedPreferences,
    val analytics: Analytics,
    val disableAdOnFirstSaveRemoteValue: DisableAdOnFirstSaveFlag2,
    val appVersion: AppVersion,
    private val premiumStatus: PremiumStatus,
    private val moshi: Moshi,
    private val remoteLimits: () -> String?,
) {
    val saveCountPreferences = Preferences(preferences)
    val saveDayPreferences = Preferences(preferences)

    /** A preferences file as the counters read it. */
    class Preferences(val prefs: SharedPreferences)

    /** The running build's version code (null when unknown). */
    class AppVersion(val versionCode: Int?)

    /** All generations so far (the review prompt follows the second). */
    val countPreference = PreferenceKey(preferences, "AI_AVATARS_USAGE_COUNT_KEY")

    /** The generations of the day and when the last one was. */
    val usageStore = UsageStore(preferences)

    private val limitReachedEvents = MutableSharedFlow<PaywallLevel>(extraBufferCapacity = 1)

    /** The tier whose limit stopped a generation, each time one was stopped. */
    val limitReached: SharedFlow<PaywallLevel> = limitReachedEvents

    /** Counts a generation: in all, in the day and, for a premium user, in the limit period. */
    fun registerUsage() {
        val now = System.currentTimeMillis()
        val editor = preferences.edit()
        editor.putInt(countPreference.key, preferences.getInt(countPreference.key, 0) + 1)
        editor.putInt(DAILY_COUNT, usageStore.getUsageCount() + 1)
        editor.putLong(usageStore.lastUsagePreference.key, now)
        if (preferences.getLong(FIRST_USAGE, 0L) == 0L) editor.putLong(FIRST_USAGE, now)
        if (preferences.getLong(FIRST_USAGE_TIMESTAMP, 0L) == 0L) editor.putLong(FIRST_USAGE_TIMESTAMP, now)
        if (premiumStatus.isPremium()) {
            val start = preferences.getLong(PERIOD_START, 0L)
            if (start != 0L && now - start < PERIOD_MS) {
                editor.putInt(PERIOD_COUNT, preferences.getInt(PERIOD_COUNT, 0) + 1)
            } else {
                // A new period starts at the latest period boundary counted from the previous start.
                editor.putLong(PERIOD_START, if (start == 0L) now else (now - start) / PERIOD_MS * PERIOD_MS + start)
                editor.putInt(PERIOD_COUNT, 1)
            }
        }
        editor.apply()
    }

    /**
     * Runs [onCan] while the user's tier has generations left, else the limit callback of the tier
     * (free, lite, super); a pro or max stop is also reported on [limitReached].
     */
    fun checkLimit(onCan: () -> Unit, onFreeLimitReached: () -> Unit, onLiteLimitReached: () -> Unit, onSuperLimitReached: () -> Unit) {
        when (val level = premiumStatus.getPremiumState()) {
            PaywallLevel.LITE, PaywallLevel.SUPER -> {
                val limits = limits()
                val limit = if (level == PaywallLevel.SUPER) limits.superWeekly else limits.liteWeekly
                if (periodCount() < limit) {
                    onCan()
                } else {
                    limitReachedEvents.tryEmit(level)
                    if (level == PaywallLevel.SUPER) onSuperLimitReached() else onLiteLimitReached()
                }
            }
            else -> if (usageStore.getUsageCount() < FREE_DAILY_LIMIT) {
                onCan()
            } else {
                // The free-limit dialog only (its Upgrade opens the paywall): reported on limitReached too, the stop made
                // AiFeatureEntry kind 0 open a second paywall under that dialog once the ad trial had been taken.
                onFreeLimitReached()
            }
        }
    }

    /** The generations of the running limit period (none once it is over). */
    private fun periodCount(): Int {
        val start = preferences.getLong(PERIOD_START, 0L)
        return if (start != 0L && System.currentTimeMillis() - start < PERIOD_MS) preferences.getInt(PERIOD_COUNT, 0) else 0
    }

    private fun limits(): TalneRixGenerationLimit =
        runCatching { remoteLimits()?.let { moshi.adapter(TalneRixGenerationLimit::class.java).fromJson(it) } }.getOrNull()
            ?: TalneRixGenerationLimit(liteWeekly = 100, liteYearly = 2000, superWeekly = 250, superYearly = 6000)

    /** An int kept in [preferences] under [key]. */
    class PreferenceKey(val preferences: SharedPreferences, val key: String)

    /** The generations of the day (a new day starts again at 0) and the time of the last one. */
    class UsageStore(private val preferences: SharedPreferences) {
        val lastUsagePreference = PreferenceKey(preferences, "AI_AVATARS_DAILY_USAGE_TIME_MS_KEY")

        fun getUsageCount(): Int {
            val last = preferences.getLong(lastUsagePreference.key, 0L)
            if (last == 0L) return 0
            val lastDay = Calendar.getInstance().apply { timeInMillis = last }
            return if (time.isSameDay(lastDay, Calendar.getInstance())) preferences.getInt(DAILY_COUNT, 0) else 0
        }
    }

    companion object {
        /** The generations a day of a user without premium. */
        const val FREE_DAILY_LIMIT = 3
        private const val DAILY_COUNT = "AI_AVATARS_DAILY_USAGE_COUNT_KEY"
        private const val FIRST_USAGE = "AI_AVATARS_FIRST_USAGE_TIME_MS_KEY"
        /** The first generation's time as [firstUsageStore] holds it (the key AvatarSuspendWorker kind 10 reads). */
        private const val FIRST_USAGE_TIMESTAMP = "ai_avatars_first_usage_timestamp"
        private const val PERIOD_START = "AI_AVATARS_LIMIT_PERIOD_START_TIME_MS"
        private const val PERIOD_COUNT = "AI_AVATARS_LIMIT_PERIOD_USAGE_COUNT"
        private const val PERIOD_MS = 7 * 24 * 3600 * 1000L
    }

    /** Counts a generation (the avatar preview's "try more styles" results). */
    fun recordUsage() = registerUsage()

    // The counters under the names app.avatars.jobs.AvatarSuspendWorker (kind 10) reads.

    /** The generations of the day ([usageStore]'s count and last-use time), started at 0 on a new day. */
    val usageCounter: Any = app.usage.UsageCounter(app.prefs.IntPreference(preferences, DAILY_COUNT), usageStore.lastUsagePreference.key)

    /** The store of the first generation's time (ai_avatars_first_usage_timestamp). */
    val firstUsageStore: Any = app.storage.PrefsHolder(com.google.firebase.messaging.w_2(preferences, 0))
}
