package app.reviews

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.purchase.nav.rememberAppNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.purchase.nav.appHostGraphs
import app.walkthrough.PHOTOS_PERMISSION_RATIONALE_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import standin.review.InAppReviewStandIn

/** The walkthrough's end as the app's NavHost joins it: rate-us, the in-app review, the reviews page, then on. */
@RunWith(AndroidJUnit4::class)
class RateUsGraphTest {
    private val registerActivity = app.purchase.nav.registerHostActivity()
    // The walkthrough graph's start (ScreenNavEntry kind 3) asks hiltViewModel(), which needs MainActivity's activity component.
    private val composeRule = createAndroidComposeRule<app.editor.ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponent(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    @Test
    fun rateUsContinueAsksForTheReviewThenShowsReviewsThenPhotoAccess() {
        val onboarding = component.onboarding
        composeRule.setContent {
            navController = rememberAppNavController()
            NavHost(navController, startDestination = "WalkThroughGraph") { appHostGraphs(navController, component) }
        }
        composeRule.runOnIdle {
            navController.navigate(RATE_US_ROUTE) { popUpTo("WalkThroughGraph") { inclusive = true } }
        }
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Enjoying the app?").assertExists()
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitForIdle()
        assertEquals(1, (onboarding.appReviewManager as InAppReviewStandIn).launchCount)
        assertEquals(REVIEWS_ROUTE, navController.currentDestination?.route)
        composeRule.onNodeWithText("My old photos look new").assertExists()

        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitForIdle()
        assertEquals(PHOTOS_PERMISSION_RATIONALE_ROUTE, navController.currentDestination?.route)
    }
}
