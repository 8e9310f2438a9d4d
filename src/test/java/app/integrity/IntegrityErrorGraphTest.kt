package app.integrity

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads3.EnhanceViewModel
import app.integrity.result.IntegrityErrorType
import app.integrity.result.IntegrityException
import app.navargs.SavedStateHandleArguments
import app.navigation.registerComposeActivity
import app.purchase.nav.startAppHost
import component.AppComponents
import directions.RestorationNavigator
import kotlinx.coroutines.Dispatchers
import navigation.integrity.IntegrityErrorNavGraph
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A failed integrity check of an enhance run: the enhance view model opens the first commit's IntegrityErrorNavGraph. */
@RunWith(AndroidJUnit4::class)
class IntegrityErrorGraphTest {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(composeRule)

    @Test
    fun anIntegrityErrorOfARunExplainsItselfAndOpensWhatFixesIt() {
        val component = AppComponents.of(ApplicationProvider.getApplicationContext())
        val nav = startAppHost(composeRule, component, null)
        val viewModel = composeRule.runOnIdle {
            EnhanceViewModel(
                component.appContext, component.enhancePhotoEnhancer(), component.defaultDispatcher, Dispatchers.IO,
                component.moshi, RestorationNavigator(nav), component.analyticsDispatcher,
                component.freeLimitPrefs, component.premiumStatus, component.adPlacementProvider,
                component.rewardedAdManager, component.interstitialAdManager, component.dailyEnhanceLimitRemoteValue,
                component.freeLimitPrefs, component.enhanceAdErrorManager, SavedStateHandleArguments(SavedStateHandle()),
                component.userTypeProvider, component.disableAdOnSecondEnhanceFlag,
            )
        }
        val fail = { type: IntegrityErrorType ->
            composeRule.runOnIdle { viewModel.handleEnhanceFailure("integrity", IntegrityException(type), true, false) }
            composeRule.waitForIdle()
        }

        // No Google account: the dialog says so and its button opens the add-account settings.
        fail(IntegrityErrorType.PlayStoreAccountNotFound)
        assertEquals(IntegrityErrorNavGraph(app.navigation.destinations.DestinationDescriptor(0)).route, nav.currentDestination?.parent?.route)
        composeRule.onNodeWithText("Verification failed").assertExists()
        composeRule.onNodeWithText("Sign in to a Google account", substring = true).assertExists()
        composeRule.onNodeWithText("Add account").performClick()
        composeRule.waitForIdle()
        assertEquals("android.settings.ADD_ACCOUNT_SETTINGS", shadowOf(composeRule.activity).nextStartedActivity?.action)
        assertEquals("HostStart", nav.currentDestination?.route)

        // An old Play Store: its button opens Google Play services in the store.
        fail(IntegrityErrorType.PlayStoreVersion)
        composeRule.onNodeWithText("Update the Google Play Store", substring = true).assertExists()
        composeRule.onNodeWithText("Open Google Play").performClick()
        composeRule.waitForIdle()
        val store = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.google.android.gms", store.dataString)
        assertEquals("HostStart", nav.currentDestination?.route)
    }
}
