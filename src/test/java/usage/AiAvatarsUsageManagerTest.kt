package usage

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.billing2.PremiumPurchaseManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import premium2.PremiumStatus
import telterel.TelteRelStore

@RunWith(RobolectricTestRunner::class)
class AiAvatarsUsageManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = store("avatars")
    private val outcomes = mutableListOf<String>()

    private fun store(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** No store purchase; a web subscription (the pro tier) when [webPremium]. */
    private fun premium(webPremium: Boolean): PremiumStatus {
        store("web").edit().putBoolean("is_web_premium", webPremium).commit()
        val billing = PremiumPurchaseManager(
            cache.BillingCache(store("purchased"), store("excluded")), analytics2.AnalyticsLog(),
            preferences.PreferenceStore(store("time"), 0), preferences.PreferenceStore(store("dev"), 0),
        )
        return PremiumStatus(CoroutineScope(Dispatchers.Unconfined), billing, TelteRelStore(app.util.dispatch.TypedHolder(lazy { store("web") })))
    }

    private fun manager(premium: PremiumStatus, limits: () -> String?) = AiAvatarsUsageManager(
        prefs, analytics2.AnalyticsLog(), app.di.AppComponent(context).disableAdOnFirstSaveFlag,
        AiAvatarsUsageManager.AppVersion(1), premium, Moshi.Builder().build(), limits,
    )

    private fun AiAvatarsUsageManager.tryGenerate() = checkLimit(
        onCan = { registerUsage(); outcomes += "generated" },
        onFreeLimitReached = { outcomes += "free limit" },
        onLiteLimitReached = { outcomes += "pro limit" },
        onSuperLimitReached = { outcomes += "max limit" },
    )

    @Test
    fun aFreeUserHasThreeAvatarsADayAndTheNextDayStartsAgain() {
        val manager = manager(premium(false)) { null }
        repeat(4) { manager.tryGenerate() }
        assertEquals(listOf("generated", "generated", "generated", "free limit"), outcomes)
        assertEquals(3, manager.usageStore.getUsageCount())
        assertEquals(3, prefs.getInt(manager.countPreference.key, 0))
        // The last generation was yesterday: today's count starts at 0.
        prefs.edit().putLong(manager.usageStore.lastUsagePreference.key, System.currentTimeMillis() - 24 * 3600 * 1000L).commit()
        assertEquals(0, manager.usageStore.getUsageCount())
        manager.tryGenerate()
        assertEquals("generated", outcomes.last())
        assertEquals(1, manager.usageStore.getUsageCount())
    }

    @Test
    fun aProUsersWeeklyLimitComesFromTheRemoteValueAndANewPeriodStartsAgain() {
        val limits = """{"lite_weekly":2,"lite_yearly":10,"super_weekly":3,"super_yearly":20}"""
        val manager = manager(premium(true)) { limits }
        repeat(3) { manager.tryGenerate() }
        assertEquals(listOf("generated", "generated", "pro limit"), outcomes)
        assertEquals(2, prefs.getInt("AI_AVATARS_LIMIT_PERIOD_USAGE_COUNT", 0))
        // The period began 8 days ago: a new one starts at the last weekly boundary, with this use in it.
        val week = 7 * 24 * 3600 * 1000L
        val start = System.currentTimeMillis() - 8 * 24 * 3600 * 1000L
        prefs.edit().putLong("AI_AVATARS_LIMIT_PERIOD_START_TIME_MS", start).commit()
        manager.tryGenerate()
        assertEquals("generated", outcomes.last())
        assertEquals(1, prefs.getInt("AI_AVATARS_LIMIT_PERIOD_USAGE_COUNT", 0))
        assertEquals(start + week, prefs.getLong("AI_AVATARS_LIMIT_PERIOD_START_TIME_MS", 0L))
    }
}
