package app.config.flags

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads3.EnhanceViewModel
import app.di.AppComponent
import buildconfig.BuildConfigType
import com.sdk.growthbook.model.GBString
import directions.RestorationNavigator
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.navargs.SavedStateHandleArguments

/** The first commit's remote flags, read through the NordeVex remote config that AppComponent builds. */
@RunWith(AndroidJUnit4::class)
class RemoteValueTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences get() = app.getSharedPreferences("${app.packageName}_preferences", 0)

    private fun enhanceViewModel(component: AppComponent) = EnhanceViewModel(
        component.appContext, component.enhancePhotoEnhancer(), component.defaultDispatcher, Dispatchers.IO,
        component.moshi, RestorationNavigator(NavController(app)), component.analyticsDispatcher,
        component.freeLimitPrefs, component.premiumStatus, component.adPlacementProvider,
        component.rewardedAdManager, component.interstitialAdManager, component.dailyEnhanceLimitRemoteValue,
        component.freeLimitPrefs, component.enhanceAdErrorManager, SavedStateHandleArguments(SavedStateHandle()),
        component.userTypeProvider, component.disableAdOnSecondEnhanceFlag,
    )

    /** NordeVex's "disable_ad_on_second_enhance" YES moves a free user's ad before an enhance from the second run to the third. */
    @Test
    fun theRemoteFlagMovesTheEnhanceAdToTheThirdRun() {
        preferences.edit().putInt("ENHANCE_COUNT_KEY", 1).commit()
        assertTrue(enhanceViewModel(AppComponent(app)).shouldShowAdBeforeEnhance)

        val component = AppComponent(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (component.nordeVexRemoteConfig.nordeVex == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        component.nordeVexRemoteConfig.nordeVex!!.setForcedFeatures(mapOf("disable_ad_on_second_enhance" to GBString("YES")))
        assertFalse(enhanceViewModel(component).shouldShowAdBeforeEnhance)
        preferences.edit().putInt("ENHANCE_COUNT_KEY", 2).commit()
        assertTrue(enhanceViewModel(component).shouldShowAdBeforeEnhance)
    }

    /** The local override ("debug_remote_value_<key>") wins over NordeVex outside a release build, and only there. */
    @Test
    fun theDebugOverrideCountsOnlyOutsideARelease() {
        preferences.edit().putString("debug_remote_value_disable_ad_on_second_enhance", "YES").commit()
        val component = AppComponent(app)
        assertEquals("NO", component.disableAdOnSecondEnhanceFlag.getRemoteValue())
        val debug = component.remoteValue(DisableAdOnSecondEnhanceFlag()).also { it.buildConfigType = BuildConfigType.DEBUG }
        assertEquals("YES", debug.getRemoteValue())
        assertTrue(debug.value.value)
    }
}
