package app.forceupdate

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.navigation.appGraphs
import app.navigation.registerComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The forced-update screen as StartupNavigation reaches it: by its route on the app's NavHost. */
@RunWith(AndroidJUnit4::class)
class ForceUpdateGraphTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private lateinit var navController: NavHostController

    @Test
    fun forcedUpdateOpensTheStoreListingAndBackStaysOnIt() {
        val component = AppComponent(ApplicationProvider.getApplicationContext())
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = FORCE_UPDATE_GRAPH) { appGraphs(navController, component) }
        }
        composeRule.onNodeWithText("Update required").assertExists()

        Espresso.pressBack()
        composeRule.waitForIdle()
        assertEquals(FORCE_UPDATE_ROUTE, navController.currentDestination?.route)

        composeRule.onNodeWithText("Update").performClick()
        val intent = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${composeRule.activity.packageName}", intent.dataString)
    }
}
