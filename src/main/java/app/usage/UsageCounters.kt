package app.usage

import android.content.SharedPreferences
import app.prefs.PrefsIntEntry
import java.util.Calendar
import paywall.PaywallLevel
import tap.photo.boost.restoration.common.firebase.remote_values.ai_video.MivoViaGenerationLimit

/**
 * Uses of a feature this week: the count under key, started again at 0 when a new week begins
 * (the week is kept under key + "_WEEK").
 */
class WeeklyUsageCounter(private val prefs: SharedPreferences, private val key: String) {
    val storage = PrefsIntEntry(prefs, key)

    fun initializeWeeklyStorage() {
        val calendar = Calendar.getInstance()
        val week = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.WEEK_OF_YEAR)}"
        if (prefs.getString(key + "_WEEK", null) != week) {
            prefs.edit().putString(key + "_WEEK", week).putInt(key, 0).apply()
        }
    }
}

/** All uses of a feature, in prefs. */
class TotalUsageCounter(val prefs: SharedPreferences)

/**
 * The AI video generations of this week and of all time, and their limits: a user without premium has
 * the free count of all time, a pro (lite) or max (super) user a count a week ([limits]: the remote value
 * video_generation_limits; 1, 5 and 9999 when it is not set).
 */
class MivoViaUsageManager(
    val weeklyUsage: WeeklyUsageCounter,
    val totalUsage: TotalUsageCounter,
    private val premiumStatus: premium2.PremiumStatus? = null,
    private val limits: () -> MivoViaGenerationLimit? = { null },
) {
    /** Counts a finished generation: in this week and in all. */
    fun incrementUsageCount() {
        weeklyUsage.initializeWeeklyStorage()
        val weekly = weeklyUsage.storage
        weekly.setUsage(weekly.prefs.getInt(weekly.key, 0) + 1, null)
        totalUsage.prefs.edit().putInt(TOTAL_KEY, totalUsage.prefs.getInt(TOTAL_KEY, 0) + 1).apply()
    }

    /** Runs [onFreeAllowed] while the user's plan has generations left, else the limit dialog of the plan. */
    fun checkUsageLimit(
        onFreeAllowed: () -> Unit,
        onShowFreeLimitDialog: () -> Unit,
        onShowLitePremiumLimitDialog: () -> Unit,
        onShowSuperPremiumLimitDialog: () -> Unit,
    ) {
        val limit = limits() ?: MivoViaGenerationLimit(1, 5, 9999)
        weeklyUsage.initializeWeeklyStorage()
        val weekly = weeklyUsage.storage.prefs.getInt(weeklyUsage.storage.key, 0)
        when (premiumStatus?.getPremiumState()) {
            PaywallLevel.SUPER -> if (weekly < limit.superPremiumPerWeek) onFreeAllowed() else onShowSuperPremiumLimitDialog()
            PaywallLevel.LITE -> if (weekly < limit.litePremiumPerWeek) onFreeAllowed() else onShowLitePremiumLimitDialog()
            else -> if (totalUsage.prefs.getInt(TOTAL_KEY, 0) < limit.freePerUser) onFreeAllowed() else onShowFreeLimitDialog()
        }
    }

    companion object {
        const val TOTAL_KEY = "AI_VIDEO_USAGE_COUNT_KEY"
    }
}
