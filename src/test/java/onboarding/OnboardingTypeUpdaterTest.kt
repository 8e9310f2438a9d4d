package onboarding

import analytics2.AnalyticsLog
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import devconfig.DevConfigStore
import devconfig.PreferenceStore
import devflags.FeatureFlag
import installreferrer.InstallReferrerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import prefs.RemoteBooleanValue
import prefs.RemoteFlagValue
import remoteconfig.RemoteConfigInitializeListener
import userinfo.UserInfoAnalyticsManager

@RunWith(AndroidJUnit4::class)
class OnboardingTypeUpdaterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("onboarding_test", 0).also { it.edit().clear().commit() }
    private val analytics = AnalyticsLog()
    private val userInfo = UserInfoAnalyticsManager()

    /** A manager whose own start-up update does not run (its scope is cancelled). */
    private fun manager(showAvatars: Boolean) = OnboardingManager(
        CoroutineScope(Job().apply { cancel() }),
        Dispatchers.Unconfined,
        RemoteFlagValue("cpp"),
        RemoteBooleanValue("show", showAvatars),
        InstallReferrerManager(app),
        PreferenceStore(prefs, 0),
        OnboardingAnalytics(analytics, userInfo),
        RemoteConfigInitializeListener(),
        PreferenceStore(prefs, 1),
    )

    private fun update(showAvatars: Boolean): OnboardingManager =
        manager(showAvatars).also { runBlocking { OnboardingTypeUpdater(it).update() } }

    @Test
    fun resolvedTypeIsStoredAndReportedAsTheCohort() {
        val manager = update(showAvatars = true)
        assertEquals(true, manager.isAvatarsOnboarding)
        assertEquals("AVATARS", prefs.getString("ONBOARDING_TYPE", null))
        assertEquals("cpp_avatar_onboarding", analytics.userProperties["cpp_onboarding_group"])
        assertEquals(mapOf("cpp_onboarding_group" to "cpp_avatar_onboarding"), userInfo.userProperties.value)
    }

    @Test
    fun storedTypeIsReusedUnlessEveryLaunchIsAFirstSession() {
        prefs.edit().putString("ONBOARDING_TYPE", "REGULAR").commit()
        assertEquals(false, update(showAvatars = true).isAvatarsOnboarding)
        assertEquals("regular_onboarding", analytics.userProperties["cpp_onboarding_group"])

        prefs.edit().putBoolean(DevConfigStore.prefKey(FeatureFlag.FIRST_SESSION_ON_EVERY_LAUNCH.name), true).commit()
        assertEquals(true, update(showAvatars = true).isAvatarsOnboarding)
    }

    @Test
    fun unknownStoredTypeIsResolvedAgain() {
        prefs.edit().putString("ONBOARDING_TYPE", "NO_SUCH_TYPE").commit()
        assertEquals(false, update(showAvatars = false).isAvatarsOnboarding)
        assertEquals("REGULAR", prefs.getString("ONBOARDING_TYPE", null))
    }
}
