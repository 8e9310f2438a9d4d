package app.navigation

import androidx.compose.material3.Text
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.purchase.nav.appHostGraphs
import app.purchase.nav.rememberAppNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The retry dialog (RetryDestination) as the first commit's DestinationScreen kind 12 draws it on the host. */
@RunWith(AndroidJUnit4::class)
class RetryDialogGraphTest {
    private val registerActivity = app.purchase.nav.registerHostActivity()
    private val composeRule = createAndroidComposeRule<app.editor.ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    @Test
    fun aRouteWithoutTextsFallsBackAndTryAgainAnswersTheScreenBelow() {
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberAppNavController()
            NavHost(navController, startDestination = "Start") {
                composable("Start") { Text("Start") }
                appHostGraphs(navController, AppComponent(ApplicationProvider.getApplicationContext()))
            }
        }
        composeRule.runOnIdle {
            navController.navigate(directions.RestorationNavigator.retryRoute("r7", null, null, shouldShowAdAfterRetry = true))
        }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Something went wrong. Please try again.").assertExists()
        assertEquals(2, composeRule.onAllNodes(hasText("Try again")).fetchSemanticsNodes().size)

        composeRule.onNode(hasText("Try again") and hasClickAction()).performClick()
        composeRule.waitForIdle()

        assertEquals("Start", navController.currentDestination?.route)
        val results = navController.currentBackStackEntry!!.savedStateHandle
        assertEquals(true, results.get<Boolean>("ArgumentsFromRetry_CLICKED_RETRY"))
        assertEquals(true, results.get<Boolean>("ArgumentsFromRetry_SHOULD_SHOW_AD_AFTER_RETRY"))
        assertEquals("r7", results.get<String>("ArgumentsFromRetry_REQUEST_ID"))
    }
}
